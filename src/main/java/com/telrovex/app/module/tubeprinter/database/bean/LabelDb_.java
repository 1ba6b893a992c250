/*
 * Describes the LabelDb entity to the ObjectBox store through the EntityInfo methods: one static
 * Property for each stored field, an array of all of them, the id property, the cursor factory and
 * an id getter. MyObjectBox.builder registers __INSTANCE with the store builder. The property ids
 * used here have to agree with the ids that MyObjectBox gives the same fields, or the schema and
 * these accessors point at different columns. Every value is built once during class
 * initialization and only read after that.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LabelDb_ implements EntityInfo<LabelDb> {

  public static final String __DB_NAME = "LabelDb";

  /**
   * Entity id 1 matches entityBuilder.id(1, ...) in MyObjectBox.buildEntityLabelDb, so the two
   * must change together.
   */
  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "LabelDb";

  public static final Class<LabelDb> __ENTITY_CLASS = LabelDb.class;

  /**
   * The store gets LabelDbCursor instances from this factory through getCursorFactory.
   */
  public static final CursorFactory<LabelDb> __CURSOR_FACTORY = new LabelDbCursor.Factory();

  @Internal
  static final LabelDbIdGetter __ID_GETTER = new LabelDbIdGetter();

  /**
   * This must stay above the Property fields. Each of them passes __INSTANCE to its constructor,
   * and static fields initialize in text order, so moving it lower would hand them null.
   */
  public static final LabelDb_ __INSTANCE = new LabelDb_();

  /**
   * The Property arguments are the owning entity, the position in __ALL_PROPERTIES, the model
   * property id, the Java type and the name. The extra true and "id" mark this as the id property
   * and give its database name.
   */
  public static final Property<LabelDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
      true, "id");

  public static final Property<LabelDb> orderNum = new Property<>(__INSTANCE, 1, 2, int.class, "orderNum");

  public static final Property<LabelDb> labelId = new Property<>(__INSTANCE, 2, 3, String.class, "labelId");

  public static final Property<LabelDb> LabelName = new Property<>(__INSTANCE, 3, 4, String.class, "LabelName");

  public static final Property<LabelDb> width = new Property<>(__INSTANCE, 4, 5, float.class, "width");

  public static final Property<LabelDb> height = new Property<>(__INSTANCE, 5, 6, float.class, "height");

  /**
   * Position and property id differ here. paragraphLengthDefault sits at position 6 but uses
   * property id 38, the same id and uid that MyObjectBox passes to lastPropertyId for this entity,
   * so a new property would take an id above 38.
   */
  public static final Property<LabelDb> paragraphLengthDefault = new Property<>(__INSTANCE, 6, 38, int.class, "paragraphLengthDefault");

  public static final Property<LabelDb> paragraphLengthMax = new Property<>(__INSTANCE, 7, 7, int.class, "paragraphLengthMax");

  public static final Property<LabelDb> paragraphLengthMin = new Property<>(__INSTANCE, 8, 8, int.class, "paragraphLengthMin");

  public static final Property<LabelDb> content = new Property<>(__INSTANCE, 9, 9, String.class, "content");

  public static final Property<LabelDb> previewImageUrl = new Property<>(__INSTANCE, 10, 10, String.class, "previewImageUrl");

  public static final Property<LabelDb> backgroundImageUrl = new Property<>(__INSTANCE, 11, 11, String.class, "backgroundImageUrl");

  public static final Property<LabelDb> offsetX = new Property<>(__INSTANCE, 12, 12, double.class, "offsetX");

  public static final Property<LabelDb> offsetY = new Property<>(__INSTANCE, 13, 13, double.class, "offsetY");

  public static final Property<LabelDb> repeatCount = new Property<>(__INSTANCE, 14, 14, int.class, "repeatCount");

  public static final Property<LabelDb> PageType = new Property<>(__INSTANCE, 15, 15, int.class, "PageType");

  public static final Property<LabelDb> PrintDirect = new Property<>(__INSTANCE, 16, 16, int.class, "PrintDirect");

  public static final Property<LabelDb> blankArea = new Property<>(__INSTANCE, 17, 17, int.class, "blankArea");

  public static final Property<LabelDb> blankAreaMax = new Property<>(__INSTANCE, 18, 18, int.class, "blankAreaMax");

  public static final Property<LabelDb> blankAreaMin = new Property<>(__INSTANCE, 19, 19, int.class, "blankAreaMin");

  public static final Property<LabelDb> upLowBlankArea = new Property<>(__INSTANCE, 20, 20, float.class, "upLowBlankArea");

  public static final Property<LabelDb> PrintDestiny = new Property<>(__INSTANCE, 21, 21, int.class, "PrintDestiny");

  public static final Property<LabelDb> PrintSpeed = new Property<>(__INSTANCE, 22, 22, int.class, "PrintSpeed");

  public static final Property<LabelDb> moveX = new Property<>(__INSTANCE, 23, 23, float.class, "moveX");

  public static final Property<LabelDb> moveY = new Property<>(__INSTANCE, 24, 24, float.class, "moveY");

  /**
   * From here on the ids no longer follow the positions: printerFontSize is position 25 with id
   * 33, and updateTime is position 26 with id 25. The id has to match MyObjectBox, and the
   * position has to match this class's array.
   */
  public static final Property<LabelDb> printerFontSize = new Property<>(__INSTANCE, 25, 33, float.class, "printerFontSize");

  public static final Property<LabelDb> updateTime = new Property<>(__INSTANCE, 26, 25, String.class, "updateTime");

  public static final Property<LabelDb> seriesId = new Property<>(__INSTANCE, 27, 26, String.class, "seriesId");

  public static final Property<LabelDb> machineId = new Property<>(__INSTANCE, 28, 27, String.class, "machineId");

  public static final Property<LabelDb> machineName = new Property<>(__INSTANCE, 29, 28, String.class, "machineName");

  public static final Property<LabelDb> languages = new Property<>(__INSTANCE, 30, 29, String.class, "languages");

  public static final Property<LabelDb> fixedLength = new Property<>(__INSTANCE, 31, 30, int.class, "fixedLength");

  public static final Property<LabelDb> alignment = new Property<>(__INSTANCE, 32, 31, int.class, "alignment");

  public static final Property<LabelDb> excelPrintRangeStart = new Property<>(__INSTANCE, 33, 34, int.class, "excelPrintRangeStart");

  public static final Property<LabelDb> excelPrintRangeEnd = new Property<>(__INSTANCE, 34, 35, int.class, "excelPrintRangeEnd");

  public static final Property<LabelDb> excelState = new Property<>(__INSTANCE, 35, 36, int.class, "excelState");

  public static final Property<LabelDb> serialNumber = new Property<>(__INSTANCE, 36, 37, int.class, "serialNumber");

  public static final Property<LabelDb> clientType = new Property<>(__INSTANCE, 37, 32, String.class, "clientType");

  /**
   * The order must match each Property's second argument, so position equals index; for example
   * width is 4 and __ALL_PROPERTIES[4] is width. The array has 38 entries, at positions 0 through
   * 37.
   */
  @SuppressWarnings("unchecked")
  public static final Property<LabelDb>[] __ALL_PROPERTIES = new Property[]{
      id,
      orderNum,
      labelId,
      LabelName,
      width,
      height,
      paragraphLengthDefault,
      paragraphLengthMax,
      paragraphLengthMin,
      content,
      previewImageUrl,
      backgroundImageUrl,
      offsetX,
      offsetY,
      repeatCount,
      PageType,
      PrintDirect,
      blankArea,
      blankAreaMax,
      blankAreaMin,
      upLowBlankArea,
      PrintDestiny,
      PrintSpeed,
      moveX,
      moveY,
      printerFontSize,
      updateTime,
      seriesId,
      machineId,
      machineName,
      languages,
      fixedLength,
      alignment,
      excelPrintRangeStart,
      excelPrintRangeEnd,
      excelState,
      serialNumber,
      clientType
  };

  /**
   * This aliases id, so getIdProperty returns the same object that sits at index 0 of
   * __ALL_PROPERTIES.
   */
  public static final Property<LabelDb> __ID_PROPERTY = id;

  @Override
  public Class<LabelDb> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<LabelDb>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<LabelDb> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<LabelDb> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<LabelDb> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Internal
  static final class LabelDbIdGetter implements IdGetter<LabelDb> {

    @Override
    public long getId(LabelDb object) {
      return object.getId();
    }
  }

}
