/*
 * Builds the ObjectBox store configuration for two entities, LabelDb and PrintPreferenceSettingDb.
 * builder() first turns the schema from getModel into bytes, then registers each entity's metadata
 * instance, and returns a BoxStoreBuilder that callers can configure further and build. getModel
 * records the highest entity, index and relation ids, then lets one helper per entity add its
 * properties. The ids and uids here must agree with those in LabelDb_ and
 * PrintPreferenceSettingDb_.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    // Each registered EntityInfo supplies the cursor factory and property list for one entity of
    // the model, and both entities built in getModel are registered here.
    builder.entity(LabelDb_.__INSTANCE);
    builder.entity(PrintPreferenceSettingDb_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // Each last-id marker repeats the highest id in use together with its uid. Entity 3 matches
    // PrintPreferenceSettingDb's id(3, ...), and index 2 matches the index on
    // consumablesSpecInstruct. No entity below declares a relation, so that marker stays at 0.
    modelBuilder.lastEntityId(3, 1306656505327860406L);
    modelBuilder.lastIndexId(2, 6833510799675007559L);
    modelBuilder.lastRelationId(0, 0L);
    buildEntityLabelDb(modelBuilder);
    buildEntityPrintPreferenceSettingDb(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityLabelDb(ModelBuilder modelBuilder) {
    final ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LabelDb");
    // lastPropertyId repeats id 38 and the uid of paragraphLengthDefault, the highest property id
    // in this entity, even though that property is listed seventh.
    entityBuilder.id(1, 7470069246379534409L).lastPropertyId(38, 549985389939231901L);
    entityBuilder.flags(1);

    // The second argument is a type code that lines up with the Java types in LabelDb_; for
    // example every int field uses 5 and every String field uses 9. Only the id property carries
    // flags 1.
    entityBuilder.property("id", 6).id(1, 1280587666403488724L).flags(1);

    // orderNum is the only LabelDb property with an index, and its index id 1 is below the
    // lastIndexId value of 2 in getModel.
    entityBuilder.property("orderNum", 5).id(2, 8872300274763675819L).flags(8).indexId(1,1995769671136529399L);

    entityBuilder.property("labelId", 9).id(3, 5132540844873874385L);

    entityBuilder.property("LabelName", 9).id(4, 6428335415968931895L);

    entityBuilder.property("width", 7).id(5, 8796797272524744658L);

    entityBuilder.property("height", 7).id(6, 8016428763195380608L);

    entityBuilder.property("paragraphLengthDefault", 5).id(38, 549985389939231901L);

    entityBuilder.property("paragraphLengthMax", 5).id(7, 5194095299506576587L);

    entityBuilder.property("paragraphLengthMin", 5).id(8, 3650162304148184827L);

    entityBuilder.property("content", 9).id(9, 5186137729712779562L);

    entityBuilder.property("previewImageUrl", 9).id(10, 3077982449806316175L);

    entityBuilder.property("backgroundImageUrl", 9).id(11, 808339353074046097L);

    entityBuilder.property("offsetX", 8).id(12, 8962917427872170314L);

    entityBuilder.property("offsetY", 8).id(13, 6558256839926707156L);

    entityBuilder.property("repeatCount", 5).id(14, 4096442692849614437L);

    entityBuilder.property("PageType", 5).id(15, 5678644853989293640L);

    entityBuilder.property("PrintDirect", 5).id(16, 2941365789460739985L);

    entityBuilder.property("blankArea", 5).id(17, 8362858899738552274L);

    entityBuilder.property("blankAreaMax", 5).id(18, 2226903096126908553L);

    entityBuilder.property("blankAreaMin", 5).id(19, 4667883231172027940L);

    entityBuilder.property("upLowBlankArea", 7).id(20, 5074601875070545467L);

    entityBuilder.property("PrintDestiny", 5).id(21, 9179689897118361952L);

    entityBuilder.property("PrintSpeed", 5).id(22, 6843838183479698958L);

    entityBuilder.property("moveX", 7).id(23, 8861543314211036623L);

    entityBuilder.property("moveY", 7).id(24, 4554988883641885874L);

    entityBuilder.property("printerFontSize", 7).id(33, 4972173822537494573L);

    entityBuilder.property("updateTime", 9).id(25, 3964634870326435405L);

    entityBuilder.property("seriesId", 9).id(26, 6372523292662920223L);

    entityBuilder.property("machineId", 9).id(27, 8729124848600251049L);

    entityBuilder.property("machineName", 9).id(28, 5799989820849759217L);

    entityBuilder.property("languages", 9).id(29, 7105695568825746179L);

    entityBuilder.property("fixedLength", 5).id(30, 8253379539524911636L);

    entityBuilder.property("alignment", 5).id(31, 8161481912000320544L);

    entityBuilder.property("excelPrintRangeStart", 5).id(34, 1998612460560066012L);

    entityBuilder.property("excelPrintRangeEnd", 5).id(35, 8398440749743159074L);

    entityBuilder.property("excelState", 5).id(36, 2288437411297052465L);

    entityBuilder.property("serialNumber", 5).id(37, 2870086699533588851L);

    entityBuilder.property("clientType", 9).id(32, 6392620543305658287L);

    // entityDone closes this entity so that getModel can start the next one on the same
    // ModelBuilder.
    entityBuilder.entityDone();
  }

  private static void buildEntityPrintPreferenceSettingDb(ModelBuilder modelBuilder) {
    final ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PrintPreferenceSettingDb");
    // Entity id 3 and its uid are the values lastEntityId carries, and lastPropertyId 6 repeats
    // the id and uid of leftRightPrintPosition.
    entityBuilder.id(3, 1306656505327860406L).lastPropertyId(6, 7028337796876324310L);
    entityBuilder.flags(1);

    entityBuilder.property("id", 6).id(1, 4241922642256980083L).flags(1);

    // The @Index on the entity's field shows up here as flags 8 with index id 2, which is the
    // value lastIndexId records.
    entityBuilder.property("consumablesSpecInstruct", 5).id(2, 820038025552933066L).flags(8).indexId(2,6833510799675007559L);

    entityBuilder.property("printDensity", 9).id(3, 3636595707699878309L);

    entityBuilder.property("halfCutDepth", 9).id(4, 4082472134084976751L);

    entityBuilder.property("upLowPrintPosition", 9).id(5, 1262093011104285291L);

    entityBuilder.property("leftRightPrintPosition", 9).id(6, 7028337796876324310L);

    entityBuilder.entityDone();
  }
}
