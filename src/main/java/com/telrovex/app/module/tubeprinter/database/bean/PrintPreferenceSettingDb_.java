/*
 * Describes PrintPreferenceSettingDb to ObjectBox through the EntityInfo methods: its entity id
 * and name, one Property for each stored field, the cursor factory and the id getter.
 * MyObjectBox.builder registers __INSTANCE. Property ids 1 to 6 here must match the ids that
 * buildEntityPrintPreferenceSettingDb gives the same fields. Every value is fixed during class
 * initialization.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PrintPreferenceSettingDb_ implements EntityInfo<PrintPreferenceSettingDb> {

  public static final String __DB_NAME = "PrintPreferenceSettingDb";

  /**
   * The value 3 matches entityBuilder.id(3, ...) and lastEntityId(3, ...) in MyObjectBox.
   */
  public static final int __ENTITY_ID = 3;

  public static final String __ENTITY_NAME = "PrintPreferenceSettingDb";

  public static final Class<PrintPreferenceSettingDb> __ENTITY_CLASS = PrintPreferenceSettingDb.class;

  public static final CursorFactory<PrintPreferenceSettingDb> __CURSOR_FACTORY = new PrintPreferenceSettingDbCursor.Factory();

  @Internal
  static final PrintPreferenceSettingDbIdGetter __ID_GETTER = new PrintPreferenceSettingDbIdGetter();

  /**
   * This is created before the Property fields because each of them passes __INSTANCE to its
   * constructor, and static fields initialize in text order.
   */
  public static final PrintPreferenceSettingDb_ __INSTANCE = new PrintPreferenceSettingDb_();

  public static final Property<PrintPreferenceSettingDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * This property is at position 1 with property id 2. Unlike LabelDb_, every id in this entity is
   * simply its position plus one.
   */
  public static final Property<PrintPreferenceSettingDb> consumablesSpecInstruct = new Property<>(__INSTANCE, 1, 2, int.class, "consumablesSpecInstruct");

  public static final Property<PrintPreferenceSettingDb> printDensity = new Property<>(__INSTANCE, 2, 3, String.class, "printDensity");

  public static final Property<PrintPreferenceSettingDb> halfCutDepth = new Property<>(__INSTANCE, 3, 4, String.class, "halfCutDepth");

  public static final Property<PrintPreferenceSettingDb> upLowPrintPosition = new Property<>(__INSTANCE, 4, 5, String.class, "upLowPrintPosition");

  public static final Property<PrintPreferenceSettingDb> leftRightPrintPosition = new Property<>(__INSTANCE, 5, 6, String.class, "leftRightPrintPosition");

  /**
   * Each property's index in this array equals its second constructor argument, so
   * leftRightPrintPosition is at index 5.
   */
  @SuppressWarnings("unchecked")
  public static final Property<PrintPreferenceSettingDb>[] __ALL_PROPERTIES = new Property[]{
      id,
      consumablesSpecInstruct,
      printDensity,
      halfCutDepth,
      upLowPrintPosition,
      leftRightPrintPosition
  };

  @Override
  public Class<PrintPreferenceSettingDb> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<PrintPreferenceSettingDb>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  /**
   * getIdProperty reads __ID_PROPERTY at call time, after class initialization has set it, so that
   * field's place at the bottom of the class does not matter here.
   */
  @Override
  public Property<PrintPreferenceSettingDb> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<PrintPreferenceSettingDb> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<PrintPreferenceSettingDb> getCursorFactory() {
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
  static final class PrintPreferenceSettingDbIdGetter implements IdGetter<PrintPreferenceSettingDb> {

    @Override
    public long getId(PrintPreferenceSettingDb object) {
      return object.getId();
    }
  }

  /**
   * This is declared after id, so static initialization gives it the already built id Property
   * rather than null.
   */
  public final static Property<PrintPreferenceSettingDb> __ID_PROPERTY = id;

}
