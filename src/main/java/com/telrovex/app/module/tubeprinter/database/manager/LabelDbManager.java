/*
 * Stores tube-printer labels as LabelDb rows in an ObjectBox store and converts between those rows
 * and in-memory TubeLabel objects. Each row holds the print settings plus a JSON array in its
 * content field that describes the label's elements. ElementsToContentJson writes that array in
 * millimetres, and contentJsonToElements rebuilds the element objects in pixels using the label's
 * scale. The orderNum column sets the sequence that the list queries sort by, and inserts and
 * sortByPosition shift neighbouring orderNum values to keep it consistent. Saving renders a
 * preview bitmap with the current printer and stores the image file path in the row.
 */
package com.telrovex.app.module.tubeprinter.database.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SaveChildsStrBean;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.bean.PrintPreviewBean;
import com.telrovex.app.module.tubeprinter.bean.TemplateDetailsDataBean;
import com.telrovex.app.module.tubeprinter.bean.TemplateParagraphBean;
import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb_;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.BorderBgTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.ImageTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.LineTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.LogoTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.RectTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.SymbolTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TerminalTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TimeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.PutyBitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeTableDrawUtil;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Has no fields of its own. Every method that touches the database reaches the store through
 * ObjectBox.get() and builds a fresh box and query on each call.
 */
public class LabelDbManager {

  /**
   * Counts every LabelDb row with no filter. saveLabels writes one row per template paragraph, so
   * this is the number of paragraph labels currently stored.
   */
  public static long queryParagraphCount() {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> labelQuery = labelDbBox.query().build();
    long count = labelQuery.count();
    labelQuery.close();
    return count;
  }

  /**
   * Returns the labels whose positions in orderNum order fall inside the inclusive, 1-based range
   * start..end, each converted to a TubeLabel.
   */
  public static List<TubeLabel> queryByStartAndEnd(int start, int end) {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> labelQuery = labelDbBox.query().order(LabelDb_.orderNum).build();
    // The range is inclusive at both ends, so start 1 and end 10 gives a pageSize of 10.
    int pageSize = end - start + 1;
    // find takes a 0-based offset, hence start - 1; with start 1 and end 10 it reads the rows at
    // offsets 0 through 9. A shorter table simply yields fewer rows.
    List<LabelDb> labelDbList = labelQuery.find(start - 1, pageSize);
    labelQuery.close();
    List<TubeLabel> tubeLabels = new ArrayList<>();
    // A null or empty result leaves the list empty, so callers always receive a list and never
    // null.
    if (labelDbList != null && labelDbList.size() > 0) {
      for (LabelDb labelDb : labelDbList) {
        tubeLabels.add(convertToLabel(labelDb));
      }
    }
    return tubeLabels;
  }

  /**
   * Returns every label except the one carrying currentLabelId, in orderNum order. If no row has
   * that id, all labels are returned.
   */
  public static List<TubeLabel> queryAllLabelsExceptCurrentLabel(String currentLabelId) {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> labelQuery =
        labelDbBox
            .query(LabelDb_.labelId.notEqual(currentLabelId))
            .order(LabelDb_.orderNum)
            .build();

    List<LabelDb> labelDbList = labelQuery.find();
    labelQuery.close();

    List<TubeLabel> labelList = new ArrayList<>();

    if (labelDbList != null && labelDbList.size() > 0) {
      for (LabelDb labelDb : labelDbList) {
        labelList.add(convertToLabel(labelDb));
      }
    }
    return labelList;
  }

  public static String getCoverPreviewImageUrl() {
    // 目录封面预览图 获取第一个label 的预览图
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

    Query<LabelDb> labelQuery = labelDbBox.query().order(LabelDb_.orderNum).build();

    LabelDb labelDb = labelQuery.findFirst();

    labelQuery.close();

    if (labelDb != null) {
      return labelDb.getPreviewImageUrl();
    }
    // An empty store yields an empty string instead of null, so callers can use the result without
    // a null check.
    return "";
  }

  /**
   * Returns the label with the lowest orderNum, or null when the store holds no rows.
   */
  public static TubeLabel queryFirstLabel() {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

    Query<LabelDb> labelQuery = labelDbBox.query().order(LabelDb_.orderNum).build();

    LabelDb labelDb = labelQuery.findFirst();

    labelQuery.close();

    if (labelDb != null) {
      return convertToLabel(labelDb);
    }
    return null;
  }

  /**
   * 获取所有labelDb
   *
   * @return
   */
  public static List<LabelDb> queryLabelDbs() {
    // Returns the raw entities sorted by orderNum without parsing their content JSON. This is
    // cheaper than queryAllLabels, and callers can change the entities and put them back directly.
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

    Query<LabelDb> labelQuery = labelDbBox.query().order(LabelDb_.orderNum).build();

    List<LabelDb> labelDbs = labelQuery.find();

    labelQuery.close();
    return labelDbs;
  }

  /**
   * 获取所有label
   *
   * @return
   */
  public static List<TubeLabel> queryAllLabels() {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

    Query<LabelDb> labelQuery = labelDbBox.query().order(LabelDb_.orderNum).build();

    List<LabelDb> labelDbList = labelQuery.find();

    labelQuery.close();

    List<TubeLabel> labelList = new ArrayList<>();

    if (labelDbList != null && labelDbList.size() > 0) {
      for (LabelDb labelDb : labelDbList) {
        // Each conversion parses the row's whole content JSON into element objects, so the cost
        // grows with the number of labels and elements.
        labelList.add(convertToLabel(labelDb));
      }
    }
    return labelList;
  }

  /**
   * Builds lightweight preview beans in orderNum order holding labelId, width, height, repeat
   * count and preview image path, without parsing the element content.
   */
  public static List<PrintPreviewBean> queryPrintPreviewData() {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

    Query<LabelDb> labelQuery = labelDbBox.query().order(LabelDb_.orderNum).build();

    List<LabelDb> labelDbList = labelQuery.find();

    labelQuery.close();

    List<PrintPreviewBean> previewData = new ArrayList<>();

    for (int i = 0; i < labelDbList.size(); i++) {
      LabelDb labelDb = labelDbList.get(i);
      PrintPreviewBean printerPreviewBean =
          new PrintPreviewBean(
              labelDb.getLabelId(),
              labelDb.getWidth(),
              labelDb.getHeight(),
              labelDb.getRepeatCount(),
              labelDb.getPreviewImageUrl());
      previewData.add(printerPreviewBean);
    }

    return previewData;
  }

  /**
   * Looks up one label by labelId and returns null when no row has that id; the bean carries the
   * same five values as queryPrintPreviewData.
   */
  public static PrintPreviewBean queryPrintPreviewBeanById(String labelId) {
    PrintPreviewBean printerPreviewBean = null;

    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> labelQuery = labelDbBox.query(LabelDb_.labelId.equal(labelId)).build();
    LabelDb labelDb = labelQuery.findUnique();
    labelQuery.close();

    if (labelDb != null) {
      printerPreviewBean =
          new PrintPreviewBean(
              labelDb.getLabelId(),
              labelDb.getWidth(),
              labelDb.getHeight(),
              labelDb.getRepeatCount(),
              labelDb.getPreviewImageUrl());
    }

    return printerPreviewBean;
  }

  /**
   * Reports whether any label other than the current one has serialNumber set to 1. The current
   * label is excluded so that editing it does not count against itself.
   */
  public static boolean isExistSerialNumberExceptCurrentLabel(String currentLabelId) {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> query =
        labelDbBox
            .query(
                LabelDb_.labelId.notEqual(currentLabelId).and(LabelDb_.serialNumber.equal(1)))
            .build();
    LabelDb findUnique = query.findUnique();
    query.close();
    if (findUnique != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Applies the same exclusion as isExistSerialNumberExceptCurrentLabel but tests excelState 1. It
   * uses count, so one or several matching rows both give true.
   */
  public static boolean isUsedExcelExceptCurrentLabel(String currentLabelId) {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> query =
        labelDbBox
            .query(
                LabelDb_.labelId.notEqual(currentLabelId).and(LabelDb_.excelState.equal(1)))
            .build();
    boolean isFound = query.count() > 0;
    query.close();
    return isFound;
  }

  /** 根据labelId获取第几个标签，用于print时的提示 */
  public static int getLabelIndexById(String labelId) {
    // Starts at 0, and that value is returned unchanged when labelId is null or matches no row.
    int labelIndex = 0;
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> query = labelDbBox.query().order(LabelDb_.orderNum).build();
    List<LabelDb> labelDbs = query.find();
    query.close();
    for (int i = 0; i < labelDbs.size(); i++) {
      if (labelId != null && labelId.equals(labelDbs.get(i).getLabelId())) {
        // The result is 1-based for display: a label at list index 2 is reported as the 3rd.
        labelIndex = i + 1;
        break;
      }
    }
    return labelIndex;
  }

  /**
   * Single-label lookup by labelId that returns a fully converted TubeLabel with its elements, or
   * null when no row has the id.
   */
  public static TubeLabel queryLabelById(String labelId) {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

    Query<LabelDb> query =
        labelDbBox.query(LabelDb_.labelId.equal(labelId)).build();

    LabelDb labelDb = query.findUnique();

    query.close();

    if (labelDb != null) {
      return convertToLabel(labelDb);
    }
    return null;
  }

  /**
   * position is a 0-based index into the labels sorted by orderNum, not an orderNum value.
   */
  public static TubeLabel queryLabelByIndex(int position) {

    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

    Query<LabelDb> query = labelDbBox.query().order(LabelDb_.orderNum).build();

    List<LabelDb> finds = query.find();

    query.close();

    // Positions past the end clamp to the last label; with 3 labels, position 5 reads index 2.
    if (position >= finds.size()) {
      return convertToLabel(finds.get(finds.size() - 1));
    }
    return convertToLabel(finds.get(position));
  }

  /**
   * Finds the neighbour by orderNum value rather than by index: rows strictly below orderNum,
   * sorted descending, first one taken. With stored values 0, 2 and 5, an argument of 5 returns
   * the label at 2. Returns null when nothing lies below.
   */
  public static TubeLabel queryPreviousLabel(int orderNum) {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> query =
        labelDbBox
            .query()
            .less(LabelDb_.orderNum, orderNum)
            .orderDesc(LabelDb_.orderNum)
            .build();
    LabelDb labelDb = query.findFirst();
    query.close();
    if (labelDb != null) {
      return convertToLabel(labelDb);
    }
    return null;
  }

  /**
   * Mirror of queryPreviousLabel: takes the smallest orderNum strictly above the argument, so with
   * 0, 2 and 5 an argument of 2 returns the label at 5. Gaps in the numbering are skipped over;
   * returns null when nothing lies above.
   */
  public static TubeLabel queryNextLabel(int orderNum) {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> query =
        labelDbBox.query().greater(LabelDb_.orderNum, orderNum).order(LabelDb_.orderNum).build();
    LabelDb labelDb = query.findFirst();
    query.close();
    if (labelDb != null) {
      return convertToLabel(labelDb);
    }
    return null;
  }

  /**
   * Returns the highest stored orderNum, or 0 when the store is empty.
   */
  public static int queryLastOrderNum() {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> query = labelDbBox.query().orderDesc(LabelDb_.orderNum).build();
    LabelDb labelDb = query.findFirst();
    query.close();
    if (labelDb != null) {
      return labelDb.getOrderNum();
    }
    return 0;
  }

  /**
   * 将 labelDb 转换成 Label
   *
   * @param labelDb
   * @return
   */
  private static TubeLabel convertToLabel(LabelDb labelDb) {
    // A null row shows a debug toast and yields null instead of throwing.
    if (labelDb == null) {
      TubeToast.debugShow("convertToLabel方法参数为空");
      return null;
    }
    // The constructor takes only the name, width and height; every other field is copied below one
    // by one. A field added to LabelDb must be copied here and in convertToLabelDb, or it is lost
    // on a load/save round trip.
    TubeLabel label = new TubeLabel(labelDb.getLabelName(), labelDb.getWidth(), labelDb.getHeight());
    label.id = labelDb.getId();
    label.orderNum = labelDb.getOrderNum();
    // scale is not stored; it is derived from the stored height. It must be assigned before
    // contentJsonToElements runs below, because that method reads tubeLabel.scale to turn
    // millimetres into pixels.
    label.scale = LabelViewConfig.getDefaultScale(labelDb.getHeight());
    label.LabelId = labelDb.getLabelId();
    label.paragraphLengthDefault = labelDb.getParagraphLengthDefault();
    label.paragraphLengthMax = labelDb.getParagraphLengthMax();
    label.paragraphLengthMin = labelDb.getParagraphLengthMin();
    label.preview_image = labelDb.getPreviewImageUrl();
    label.offsetX = labelDb.getOffsetX();
    label.offsetY = labelDb.getOffsetY();
    label.printerFontSize = labelDb.getPrinterFontSize();
    label.printInfo.repeatCount = labelDb.getRepeatCount();
    label.printInfo.PageType = labelDb.getPageType();
    label.printInfo.PrintDirect = labelDb.getPrintDirect();
    label.printInfo.blankArea = labelDb.getBlankArea();
    label.printInfo.blankAreaMax = labelDb.getBlankAreaMax();
    label.printInfo.blankAreaMin = labelDb.getBlankAreaMin();
    label.printInfo.upLowBlankArea = labelDb.getUpLowBlankArea();
    label.printInfo.PrintDestiny = labelDb.getPrintDestiny();
    label.printInfo.PrintSpeed = labelDb.getPrintSpeed();
    label.printInfo.moveX = labelDb.getMoveX();
    label.printInfo.moveY = labelDb.getMoveY();
    label.updateTime = labelDb.getUpdateTime();

    label.seriesId = labelDb.getSeriesId();
    label.machineName = labelDb.getMachineName();
    label.fixedLength = labelDb.getFixedLength();

    label.alignment = labelDb.getAlignment();
    label.excelPrintRangeStart = labelDb.getExcelPrintRangeStart();
    label.excelPrintRangeEnd = labelDb.getExcelPrintRangeEnd();
    label.excelState = labelDb.getExcelState();
    label.serialNumber = labelDb.getSerialNumber();
    // 设置元素
    label.elements = contentJsonToElements(label, labelDb.getContent());
    return label;
  }

  /**
   * Parses the string as a single LanguagesBean object and wraps it in a one-element list.
   */
  private static List<TemplateDetailsDataBean.LanguagesBean> jsonToLanguageBeans(String json) {
    List<TemplateDetailsDataBean.LanguagesBean> list = new ArrayList<>();
    list.add(
        JSON.parseObject(json, TemplateDetailsDataBean.LanguagesBean.class));
    return list;
  }

  /**
   * 保存模版详情数据到数据库
   *
   * @param template
   * @param paragraphs
   */
  public static void saveLabels(
      LabelTemplateInfoBean template, List<TemplateParagraphBean> paragraphs) {
    // A null template or a null or empty paragraph list writes nothing and only reports through a
    // debug toast and the error log.
    if (template != null && paragraphs != null && paragraphs.size() > 0) {
      List<LabelDb> dbList = new ArrayList<>();
      for (int i = 0; i < paragraphs.size(); i++) {
        TemplateParagraphBean paragraph = paragraphs.get(i);
        // Every paragraph gets its own row with a fresh random labelId, pre-filled with the
        // template's values.
        LabelDb labelDb = createLabelDbByTemplate(template);
        // orderNum is the paragraph's list index, starting at 0, so the paragraph order becomes
        // the label order.
        labelDb.setOrderNum(i);
        labelDb.setRepeatCount(paragraph.getRepeatNum());
        // Paragraph values replace the template defaults set in updateLabelByTemplate:
        // paragraphType replaces paragraphWay as fixedLength, paragraphLength replaces
        // templateWidth, and the paragraph blank area replaces the template's.
        labelDb.setFixedLength(paragraph.getParagraphType());
        labelDb.setWidth(paragraph.getParagraphLength());
        labelDb.setBlankArea(paragraph.getBlankArea());
        labelDb.setAlignment(paragraph.getAlignment());
        labelDb.setExcelPrintRangeStart(paragraph.getPageNumStart());
        labelDb.setExcelPrintRangeEnd(paragraph.getPageNumEnd());
        labelDb.setExcelState(paragraph.getTExcelState());
        labelDb.setSerialNumber(paragraph.getTSerialNumber());
        labelDb.setContent(paragraph.getContent());
        dbList.add(labelDb);
      }
      // All rows go in with one bulk put; rows already in the store are left untouched.
      Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
      labelDbBox.put(dbList);
    } else {
      TubeToast.debugShow("模版数据为空，标签初始化保存失败");
      LogUtils.e("saveLabels方法 模版数据为空，标签初始化保存失败");
    }
  }

  /**
   * Each label is converted together with its id, so under ObjectBox put a non-zero id overwrites
   * the matching row and id 0 inserts a new one. Preview images are not regenerated here.
   * updateTime and the machine fields are refreshed by convertToLabelDb.
   */
  public static void saveOrUpdateLabels(List<TubeLabel> labelList) {
    List<LabelDb> labelDbList = new ArrayList<>();
    for (TubeLabel labelInfo : labelList) {
      labelDbList.add(convertToLabelDb(labelInfo));
    }
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    labelDbBox.put(labelDbList);
  }

  /**
   * Re-renders the preview image of every stored label with the currently selected printer and
   * records the new file paths. The put runs only after the loop, so if rendering throws part way
   * through, no row is updated.
   */
  public static void refreshAllLabelPreview() throws CloneNotSupportedException {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    Query<LabelDb> query = labelDbBox.query().order(LabelDb_.orderNum).build();
    List<LabelDb> labelDbs = query.find();
    query.close();
    if (labelDbs != null && labelDbs.size() > 0) {
      // The printer is fetched once and used for every label in the loop.
      BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
      for (LabelDb labelDb : labelDbs) {
        TubeLabel label = LabelDbManager.convertToLabel(labelDb);
        Bitmap bitmap = basePrinter.createPreviewBitmap(label);
        String imgPath = PutyBitmapUtils.saveBitmap(bitmap, "PreviewImage");
        labelDb.setPreviewImageUrl(imgPath);
      }
      // Only the preview paths changed; content and orderNum are written back exactly as they were
      // read.
      labelDbBox.put(labelDbs);
    }
  }

  /**
   * 使用模版对象创建标签数据库模型
   *
   * @param template 模版对象
   * @return LabelDb
   */
  private static LabelDb createLabelDbByTemplate(LabelTemplateInfoBean template) {
    // The random labelId is set here because updateLabelByTemplate never touches labelId.
    LabelDb labelDb = new LabelDb();
    labelDb.setLabelId(Label.randomLabelId());
    return updateLabelByTemplate(labelDb, template);
  }

  /**
   * 用模版数据初始化label对象数据
   *
   * @param labelDb 需要更新的对象
   * @param template 模版对象
   * @return LabelDb
   */
  private static LabelDb updateLabelByTemplate(LabelDb labelDb, LabelTemplateInfoBean template) {
    // Either null argument throws a NullPointerException carrying the given message before any
    // field is written.
    Objects.requireNonNull(labelDb, "更新标签对象为空");
    Objects.requireNonNull(template, "模版对象为空");

    labelDb.setMachineName(template.getMachineName());
    labelDb.setLabelName(template.getTemplateName());
    labelDb.setWidth(template.getTemplateWidth());
    labelDb.setHeight(template.getTemplateHeight());

    labelDb.setBlankArea(template.getBlankArea());
    labelDb.setUpLowBlankArea(template.getUpLowBlankArea());
    labelDb.setParagraphLengthDefault(template.getParagraphLengthDefault());
    labelDb.setParagraphLengthMax(template.getParagraphLengthMax());
    labelDb.setParagraphLengthMin(template.getParagraphLengthMin());
    labelDb.setBlankAreaMax(template.getBlankAreaMax());
    labelDb.setBlankAreaMin(template.getBlankAreaMin());
    // fixedLength starts from the template's paragraphWay; saveLabels overrides it per paragraph.
    labelDb.setFixedLength(template.getParagraphWay());
    labelDb.setPrinterFontSize(template.getFontSize());

    // 打印质量、速度使用默认值
    labelDb.setPrintDestiny(3); // 打印质量
    labelDb.setPrintSpeed(3); // 打印速度

    return labelDb;
  }

  /** 保存标签数据 */
  public static void addOrUpdateLabel(
      TubeLabel label, Bitmap backgroundImage, final OnSaveLabelListener onSaveLabelListener) {
    // Runs the synchronous overload on the io scheduler and delivers the outcome on the Android
    // main thread. The observable emits no items, only completion or an error.
    Observable<Integer> labelObservable =
        Observable.create(
            new ObservableOnSubscribe<Integer>() {
              @Override
              public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // A false result becomes an error. An exception thrown by the overload, such as
                // CloneNotSupportedException, is also routed to onError by RxJava.
                if (addOrUpdateLabel(label, backgroundImage)) {
                  emitter.onComplete();
                } else {
                  emitter.onError(new Throwable("数据插入或者更新失败"));
                }
              }
            });
    labelObservable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<Integer>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(Integer integer) {}

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
                TubeToast.debugShow(e.getMessage());
                if (onSaveLabelListener != null) {
                  onSaveLabelListener.onError();
                }
              }

              @Override
              public void onComplete() {
                if (onSaveLabelListener != null) {
                  onSaveLabelListener.onSuccess();
                }
              }
            });
  }

  /**
   * 保存标签数据
   *
   * @param labelInfo 要保存的label
   * @param backgroundImage 背景图
   * @return
   */
  public static boolean addOrUpdateLabel(TubeLabel labelInfo, Bitmap backgroundImage)
      throws CloneNotSupportedException {
    // Inserts or updates the row whose labelId matches, renders and stores a fresh preview, and on
    // insert shifts later labels down. Returns true when put reports a positive entity id.
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

    Query<LabelDb> query =
        labelDbBox
            .query(
                LabelDb_.labelId.equal(labelInfo.LabelId))
            .build();

    // findFirst takes the first match, so a labelId stored more than once resolves to a single
    // row.
    LabelDb labelDb = query.findFirst();

    query.close();

    boolean isUpdate = true;
    // No existing row means an insert: a blank entity is created and isUpdate turns false.
    if (labelDb == null) {
      labelDb = new LabelDb();
      isUpdate = false;
    }

    BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
    Bitmap bitmap;
    // The preview is rendered from the in-memory label before conversion, so the image matches the
    // content being saved.
    bitmap = basePrinter.createPreviewBitmap(labelInfo);
    String imgPath = PutyBitmapUtils.saveBitmap(bitmap, "PreviewImage");
    // The old preview file is deleted and replaced by the new path. labelInfo itself is mutated,
    // so the caller's object sees the new path.
    PutyBitmapUtils.deleteImage(labelInfo.preview_image);
    labelInfo.preview_image = imgPath;
    // The id steers ObjectBox put: the stored id overwrites the existing row, while 0 makes put
    // insert a new one.
    if (isUpdate) {
      labelInfo.id = labelDb.getId();
    } else {
      labelInfo.id = 0;
    }
    LabelDb labelDbNew = convertToLabelDb(labelInfo);

    if (!isUpdate) {
      // 新增标签时，将orderNum大于等于新标签的标签依次后移
      Query<LabelDb> updateOrderNumQuery =
          labelDbBox
              .query()
              .greaterOrEqual(LabelDb_.orderNum, labelDbNew.getOrderNum())
              .order(LabelDb_.orderNum)
              .build();

      // Example: stored orderNums are 0, 1, 2 and the new label has orderNum 1. The old 1 and 2
      // become 2 and 3, and the new label takes 1.
      List<LabelDb> updateOrderLabelDb = updateOrderNumQuery.find();
      updateOrderNumQuery.close();

      if (updateOrderLabelDb != null && updateOrderLabelDb.size() > 0) {
        for (int i = 0; i < updateOrderLabelDb.size(); i++) {
          int orderNum = updateOrderLabelDb.get(i).getOrderNum();
          updateOrderLabelDb.get(i).setOrderNum(orderNum + 1);
        }
        // Shifted rows are written before the new row is put, and the query ran before that put,
        // so the new row is never among the rows shifted.
        labelDbBox.put(updateOrderLabelDb);
      }
    }

    // put returns the entity id, which is what the positive check below tests.
    long result = labelDbBox.put(labelDbNew);

    return result > 0;
  }

  /**
   * Label转 labelDb
   *
   * @param labelInfo
   * @return
   */
  private static LabelDb convertToLabelDb(TubeLabel labelInfo) {
    // Builds a brand-new entity but copies the label's id, so a later put updates the matching row
    // when the id is non-zero.
    LabelDb labelDb = new LabelDb();
    labelDb.setId(labelInfo.id);
    labelDb.setLabelId(labelInfo.LabelId);
    labelDb.setLabelName(labelInfo.LabelName);
    labelDb.setWidth(labelInfo.Width);
    labelDb.setHeight(labelInfo.Height);
    labelDb.setParagraphLengthDefault(labelInfo.paragraphLengthDefault);
    labelDb.setParagraphLengthMax(labelInfo.paragraphLengthMax);
    labelDb.setParagraphLengthMin(labelInfo.paragraphLengthMin);

    // 元素转换json
    labelDb.setContent(ElementsToContentJson(labelInfo.elements, labelInfo.scale));
    labelDb.setPreviewImageUrl(labelInfo.preview_image);

    labelDb.setOrderNum(labelInfo.orderNum);
    labelDb.setOffsetX(labelInfo.offsetX);
    labelDb.setOffsetY(labelInfo.offsetY);
    labelDb.setRepeatCount(labelInfo.printInfo.repeatCount);
    labelDb.setPageType(labelInfo.printInfo.PageType);
    labelDb.setPrintDirect(labelInfo.printInfo.PrintDirect);
    labelDb.setBlankArea(labelInfo.printInfo.blankArea);
    labelDb.setBlankAreaMax(labelInfo.printInfo.blankAreaMax);
    labelDb.setBlankAreaMin(labelInfo.printInfo.blankAreaMin);
    labelDb.setUpLowBlankArea(labelInfo.printInfo.upLowBlankArea);
    labelDb.setPrintDestiny(labelInfo.printInfo.PrintDestiny);
    labelDb.setPrintSpeed(labelInfo.printInfo.PrintSpeed);
    labelDb.setMoveX(labelInfo.printInfo.moveX);
    labelDb.setMoveY(labelInfo.printInfo.moveY);
    labelDb.setPrinterFontSize(labelInfo.printerFontSize);

    // updateTime is overwritten with the current local time on every conversion, using the pattern
    // year-month-day hour:minute:second.
    labelDb.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    labelDb.setClientType("1"); // 客户端类型
    // Series, machine id and machine name come from SharePreUtil rather than labelInfo, so the
    // saved row records the currently selected machine. labelInfo.machineName, which
    // convertToLabel loads, is not written back.
    labelDb.setSeriesId("" + SharePreUtil.getSeriesId());
    labelDb.setMachineId(SharePreUtil.getMachineId());
    labelDb.setMachineName(SharePreUtil.getMachineName());

    labelDb.setFixedLength(labelInfo.fixedLength);
    labelDb.setAlignment(labelInfo.alignment);
    labelDb.setExcelPrintRangeStart(labelInfo.excelPrintRangeStart);
    labelDb.setExcelPrintRangeEnd(labelInfo.excelPrintRangeEnd);
    labelDb.setExcelState(labelInfo.excelState);
    labelDb.setSerialNumber(labelInfo.serialNumber);
    return labelDb;
  }

  /**
   * Turns each element into a JSON object with common geometry in millimetres plus type-specific
   * keys chosen by element.type, and returns the array as a string. Every element is cast to
   * TubeElement. A type with no case keeps only the common keys.
   */
  public static String ElementsToContentJson(List<Element> elements, float scaleLabel) {

    JSONArray jsonArray = new JSONArray();

    for (Element elementObj : elements) {
      TubeElement element = (TubeElement) elementObj;

      // 元素基本属性
      float width = LabelViewConfig.getMM(element.width, scaleLabel);
      float height = LabelViewConfig.getMM(element.height, scaleLabel);
      float left = LabelViewConfig.getLeftMM(element.left, scaleLabel);
      float top = LabelViewConfig.getTopMM(element.top, scaleLabel);
      JSONObject njson = new JSONObject();
      njson.put("type", element.type);
      njson.put("orientation", element.orientation);
      njson.put("width", width);
      njson.put("height", height);
      njson.put("left", left);
      njson.put("top", top);
      njson.put("rate", element.rate);
      njson.put("isLock", element.isLock);
      // Booleans are stored as 1 or 0; the loader restores them by comparing against 1.
      njson.put("hasElementMirror", element.isMirror ? 1 : 0);

      switch (element.type) {
        case 1: // 文字
          njson.put("_content", element._content);
          njson.put("datamode", element.inputMode);

          njson.put("textDirection", element.textDirection);
          njson.put("isAntiWhite", element.isAntiWhite ? 1 : 0);

          njson.put("familyName", element.familyName);
          // Font size is stored through printFontSize, and the loader reverses it with
          // FontSizeManager.fontIndex.
          njson.put("fontIndex", FontSizeManager.printFontSize(element.fontIndex));
          njson.put("fontBlod", element.fontBlod);
          njson.put("fontItalic", element.fontItalic);
          njson.put("fontUnderline", element.fontUnderline);
          njson.put("fontDelete", element.fontDelete);
          njson.put("textMode", element.textMode);
          njson.put("textCellSpace", element.textCellSpace);
          njson.put("textRowSpace", element.textRowSpace);
          njson.put("ddStep", element.ddStep);
          // Only text, barcode and QR elements write the three Excel binding keys through this
          // helper; terminal elements write two of them directly.
          setJsonExcelByElement(njson, element);
          break;
        case 2: // 条码
          njson.put("datamode", element.inputMode); //  输入方式
          njson.put("_content", element._content);
          njson.put("encoding", element.bformat); // 条码格式
          njson.put("textPlace", element.textPlace); //  条码文字打印位置
          njson.put("familyName", element.familyName); //  字体库
          njson.put(
              "fontIndex",
              FontSizeManager.printFontSize(element.fontIndex)); //  字体大小 float fontIndex
          njson.put("fontBlod", element.fontBlod);
          njson.put("fontItalic", element.fontItalic);
          njson.put("fontUnderline", element.fontUnderline);
          njson.put("fontDelete", element.fontDelete);
          njson.put("textMode", element.textMode); //  文字检索顺序
          njson.put("ddStep", element.ddStep);
          setJsonExcelByElement(njson, element);
          break;
        case 3: // 二维码
          njson.put("datamode", element.inputMode); //  输入方式
          njson.put("_content", element._content);
          njson.put("encoding", element.encoding); // 条码格式
          njson.put("ddStep", element.ddStep);
          setJsonExcelByElement(njson, element);
          break;
        case 4: // 图片
          njson.put("imageUrlString", element.imageUrlString); //  图片地址，显示控件属性
          // The bitmap is embedded as Base64, so the label can be restored from the JSON alone.
          njson.put("tempBitmap", BitmapUtils.bitmapToBase64(element.tempBitmap));
          njson.put("grayYZ", element.grayYZ); //   处理后的灰度阈值
          njson.put("isblack", element.isblack); //   是否反色
          break;
        case 7: // 7 矩形
          RectTubeElement rectTextElement = (RectTubeElement) element;
          njson.put("lineType", rectTextElement.lineType); //  直线类型
          njson.put("rectRound", rectTextElement.rectRound); //  矩形圆角
          njson.put("numberEdges", rectTextElement.numberEdges); //  多边形边数
          njson.put("fillRect", rectTextElement.fillRect); //  多边形填充颜色
          njson.put("lineStyle", rectTextElement.lineStyle); //  实虚线
          njson.put("lineWidth", rectTextElement.lineStrokeWidth); //  线宽 允许小数
          break;
        case 8: // 8 logo图片
          njson.put("imageUrlString", element.imageUrlString); //  图片地址，显示控件属性
          njson.put("tempBitmap", BitmapUtils.bitmapToBase64(element.tempBitmap));
          njson.put("isAntiWhite", element.isAntiWhite ? 1 : 0);
          break;
        case 6: // 6 直线
          LineTubeElement lineTextElement = (LineTubeElement) element;
          njson.put("lineType", lineTextElement.lineType); //  直线类型
          njson.put("lineSpace", lineTextElement.lineSpace);
          break;
        case 5: // 表格
          TableTubeElement tableTextElement = (TableTubeElement) element;
          // Row heights and column widths are serialised as strings at the label scale; the loader
          // parses them back with getRowHeights and getColumWidths.
          String rowsHeight = tableTextElement.getRowHeightMMList(scaleLabel);
          String cellWidth = tableTextElement.getColumWidthMMList(scaleLabel);
          String cellStr = JSON.toJSONString(tableTextElement.getCellsStyleBeans());

          njson.put("datamode", element.inputMode); // 输入方式
          njson.put("lineWidth", tableTextElement.strokeWidth);
          njson.put("rows", tableTextElement.rowcount);
          njson.put("cols", tableTextElement.cellcount);
          njson.put("rowsHeight", rowsHeight);
          njson.put("cellWidth", cellWidth);
          // The merge list goes in as an object; the loader reads it back as a string and parses
          // it into TableMergeBean items.
          njson.put("mergeArrStr", tableTextElement.mergeList);
          njson.put("saveChildsStr", cellStr);

          List<SaveChildsStrBean> cellsStyleList = new ArrayList<>();
          // 下面单元格样式参数单独保存
          for (int r = 1; r < tableTextElement.rowcount + 1; r++) {
            for (int c = 1; c < tableTextElement.cellcount + 1; c++) {
              String rowCol = r + "," + c;

              SaveChildsStrBean saveChildsStrBean = new SaveChildsStrBean();
              // The bean is added before it is filled, so every cell has an entry even when none
              // of its maps hold a value; absent keys leave the bean's defaults.
              cellsStyleList.add(saveChildsStrBean);

              String ddStepText = tableTextElement.textDdStep.get(rowCol);
              if (!TextUtils.isEmpty(ddStepText)) {
                // Integer.valueOf throws NumberFormatException on a non-numeric map value, and
                // that exception propagates out of this method.
                saveChildsStrBean.setDdStep(Integer.valueOf(ddStepText));
              }

              String boldNumber = tableTextElement.textBmap.get(rowCol);
              if (!TextUtils.isEmpty(boldNumber)) {
                saveChildsStrBean.setFontBlod(Integer.valueOf(boldNumber));
              }

              String mycontent = tableTextElement.contentmap.get(rowCol);
              if (!TextUtils.isEmpty(mycontent)) {
                saveChildsStrBean.set_content(mycontent);
              } else {
                // Content, source column name and family name are written as an empty string
                // rather than left null.
                saveChildsStrBean.set_content("");
              }

              String inclinedText = tableTextElement.textImap.get(rowCol);
              if (!TextUtils.isEmpty(inclinedText)) {
                saveChildsStrBean.setFontItalic(Integer.valueOf(inclinedText));
              }

              String underLineText = tableTextElement.textUmap.get(rowCol);
              if (!TextUtils.isEmpty(underLineText)) {
                saveChildsStrBean.setFontUnderline(Integer.valueOf(underLineText));
              }

              String myfontSize = tableTextElement.textsizemap.get(rowCol);
              if (!TextUtils.isEmpty(myfontSize)) {
                // A cell's own size is converted with UtilYY.Index2Threshold; a cell without one
                // falls back to the table's fontIndex, so every cell stores an explicit size. The
                // loader reverses it with Threshold2Index.
                saveChildsStrBean.setFontIndex(
                    UtilYY.Index2Threshold(Integer.valueOf(myfontSize)));
              } else {
                saveChildsStrBean.setFontIndex(UtilYY.Index2Threshold(tableTextElement.fontIndex));
              }

              String sourceIndex = tableTextElement.textExcelColIndex.get(rowCol);
              if (!TextUtils.isEmpty(sourceIndex)) {
                saveChildsStrBean.setDataSourceColIndex(Integer.valueOf(sourceIndex));
              }

              String colName = tableTextElement.textExcelSourceColName.get(rowCol);
              if (!TextUtils.isEmpty(colName)) {
                saveChildsStrBean.setDataSourceColName(colName);
              } else {
                saveChildsStrBean.setDataSourceColName("");
              }

              String deleteText = tableTextElement.textDmap.get(rowCol);
              if (!TextUtils.isEmpty(deleteText)) {
                saveChildsStrBean.setFontDelete(Integer.valueOf(deleteText));
              }

              String inputMode = tableTextElement.textInputMode.get(rowCol);
              if (!TextUtils.isEmpty(inputMode)) {
                saveChildsStrBean.setDatamode(Integer.valueOf(inputMode));
              }

              String textModeText = tableTextElement.textModemap.get(rowCol);
              if (!TextUtils.isEmpty(textModeText)) {
                saveChildsStrBean.setTextMode(Integer.valueOf(textModeText));
              }

              String fontName = tableTextElement.textFontName.get(rowCol);
              if (!TextUtils.isEmpty(fontName)) {
                saveChildsStrBean.setFamilyName(fontName);
              } else {
                saveChildsStrBean.setFamilyName("");
              }

              String rowSpaceText = tableTextElement.textRowmap.get(rowCol);
              if (!TextUtils.isEmpty(rowSpaceText)) {
                saveChildsStrBean.setTextRowSpace(Float.valueOf(rowSpaceText));
              }

              String cell = tableTextElement.textlinemap.get(rowCol);
              if (!TextUtils.isEmpty(cell)) {
                saveChildsStrBean.setTextCellSpace(Float.valueOf(cell));
              }
            }
          }

          // This per-cell list is the saveChildsStr value that contentJsonToElements parses back
          // into the table's maps.
          njson.put("saveChildsStr", JSON.toJSON(cellsStyleList));
          break;
        case 9: // 时间
          TimeTubeElement timerTextElement = (TimeTubeElement) element;

          njson.put("date_format", element.date_format);
          njson.put("time_format", element.time_format);

          njson.put("datedeviation", element.datedeviation); //  日期偏差
          njson.put("timedeviation", element.timedeviation); //  时间偏差
          njson.put("_content", element._content); //  时间内容(显示内容)
          njson.put("isActualTime", timerTextElement.isActualTime); //  是否实时更新时间
          // The date is stored as epoch milliseconds, which the loader reads back with
          // getLongValue.
          njson.put("dateTime", timerTextElement.date.getTime()); //  时间
          njson.put("familyName", element.familyName); //  字体库
          njson.put("fontIndex", FontSizeManager.printFontSize(element.fontIndex)); //  字体大小
          njson.put("fontBlod", element.fontBlod); //  是否加粗
          njson.put("fontItalic", element.fontItalic); //  是否斜体
          njson.put("fontUnderline", element.fontUnderline); //  是否下划线
          njson.put("fontDelete", element.fontDelete); //  是否删除线
          njson.put("textCellSpace", element.textCellSpace); //  文字段距
          njson.put("textRowSpace", element.textRowSpace); //  文字行距
          njson.put("textMode", element.textMode); //  排序
          break;
        case 16: // 边框背景图
          // Only the image path is kept; on load it also sets the label's borderBgImageUrl.
          njson.put("imageUrlString", ((BorderBgTubeElement) element).imageUrlString); //  图片地址，显示控件属性
          break;
        case 14: // 端子
          TerminalTubeElement terminalElement = (TerminalTubeElement) element;
          njson.put("terminalOrientation", terminalElement.textDirection); //  端子方向
          // Cell width and height are taken from the getters and stored without the millimetre
          // conversion used for the common geometry; the loader passes them straight into the
          // constructor.
          njson.put("cols", terminalElement.getCellCount()); //  单元格数量
          njson.put("cellWidth", terminalElement.getCellWidth()); //  单元格宽度
          njson.put("cellHeight", terminalElement.getCellHeight()); //  单元格高度
          njson.put("lineType", terminalElement.dividerType); //  分割线
          njson.put("borderType", terminalElement.borderType); //   边框
          njson.put("datamode", element.inputMode); // 端子输入方式
          njson.put("dataSourceColName", element.dataSourceColName); // 端子Excel列名
          njson.put("dataSourceColIndex", element.dataSourceColIndex); // 端子Excel列索引

          // Cell contents are nested as a JSON string and parsed back with parseArray into
          // TerminalCellBean items.
          njson.put("terminalCellBeans", JSON.toJSONString(terminalElement.terminalCellBeans)); //  端子内容
          njson.put("familyName", terminalElement.familyName); //  字体库
          njson.put(
              "fontIndex", FontSizeManager.printFontSize(terminalElement.fontIndex)); //  字体大小
          njson.put("fontBlod", terminalElement.fontBlod); //  是否加粗
          njson.put("fontItalic", terminalElement.fontItalic); //  是否斜体
          njson.put("fontUnderline", terminalElement.fontUnderline); //  是否下划线
          njson.put("fontDelete", terminalElement.fontDelete); //  是否删除线
          njson.put("textCellSpace", terminalElement.textCellSpace); //  文字段距
          njson.put("textRowSpace", terminalElement.textRowSpace); //  文字行距
          break;
        case 15: // 序号
          NumberTubeElement numberElement = (NumberTubeElement) element;
          // Apart from the common keys, a number element stores only its font size and the
          // numbering settings below.
          njson.put("fontIndex", FontSizeManager.printFontSize(element.fontIndex)); //  字体大小

          // 以下序号属性
          NumberInfoBean numberInfoBean = numberElement.getNumberInfoBean();
          // The style is stored as a string; the loader looks it up again with
          // NumberStyleBean.getNumberStyleBeanByStyle.
          njson.put(
              "orderNumberStyle",
              numberInfoBean.getNumberStyleBean().getStyle()); // 序号样式：小写母，大写字母，小写罗马等等
          njson.put("orderNumberPrefix", numberInfoBean.getPrefix()); // 字符串：后缀前缀，数字
          njson.put("orderNumberSuffix", numberInfoBean.getSuffix());
          njson.put("orderNumberStarting", numberInfoBean.getStart()); // 字符串：起始到终止编号
          njson.put("orderNumberEnd", numberInfoBean.getEnd());
          njson.put("orderNumberInterval", numberInfoBean.getInterval());
          break;
        case 17: // 符号图片
          njson.put("imageUrlString", element.imageUrlString); //  图片地址，显示控件属性
          njson.put("tempBitmap", BitmapUtils.bitmapToBase64(element.tempBitmap));
          njson.put("isAntiWhite", element.isAntiWhite ? 1 : 0);
          break;
      }
      // Every element is appended, including types that matched no case.
      jsonArray.add(njson);
    }
    return jsonArray.toJSONString();
  }

  // 将excel列数据保存到json
  private static void setJsonExcelByElement(JSONObject njson, TubeElement element) {
    // Writes the three Excel binding keys that setElementExcelData reads back.
    njson.put("dataSourceColIndex", element.dataSourceColIndex);
    njson.put("dataSourceColName", element.dataSourceColName);
    njson.put("dataSourceRowIndex", element.dataSourceRowIndex);
  }

  // 将excel列数据保存到element
  private static void setElementExcelData(TubeElement element, JSONObject njson) {
    // Missing keys come back as 0 from getIntValue and as null from getString.
    element.dataSourceColIndex = njson.getIntValue("dataSourceColIndex");
    element.dataSourceColName = njson.getString("dataSourceColName");
    element.dataSourceRowIndex = njson.getIntValue("dataSourceRowIndex");
  }

  /**
   * 字符串转元素
   *
   * @return
   */
  public static List<Element> contentJsonToElements(TubeLabel tubeLabel, String content) {

    // Every element is constructed with this activity reference, fetched once for the whole parse.
    TubePrinterLabelEditActivity tubeEditActivity = TubePrinterLabelEditActivity.getTubeEditActivity();

    // CopyOnWriteArrayList iterators work on a snapshot, so the list can be changed while someone
    // iterates it without a ConcurrentModificationException.
    List<Element> list = new CopyOnWriteArrayList<>();
    // The label's scale must already be set, as convertToLabel does, because every size and
    // position is converted with it.
    float scaleLabel = tubeLabel.scale;
    try {
      // The whole parse sits inside an outer try: a failure here returns whatever elements were
      // collected so far, possibly none, and never throws.
      JSONArray jsonArray = JSON.parseArray(content);
      for (int i = 0; i < jsonArray.size(); i++) {
        // The inner try is per element, so one malformed entry is dropped and parsing continues
        // with the rest.
        try {
        JSONObject njson = (JSONObject) jsonArray.get(i);
        TubeElement element = null;

        int type = njson.getIntValue("type");
        int orientation = njson.getIntValue("orientation");
        float width = njson.getFloatValue("width");
        float height = njson.getFloatValue("height");
        // Stored millimetres are converted back to pixels at the label scale; missing keys read as
        // 0.
        float xWidth = LabelViewConfig.getPx(width, scaleLabel);
        float xHeight = LabelViewConfig.getPx(height, scaleLabel);
        float left = njson.getFloatValue("left");
        float top = njson.getFloatValue("top");
        float xLeft = LabelViewConfig.getLeftPx(left, scaleLabel);
        float xTop = LabelViewConfig.getTopPx(top, scaleLabel);
        int rate = njson.getIntValue("rate");
        int isLock = njson.getIntValue("isLock");
        int hasElementMirror = njson.getIntValue("hasElementMirror");

        switch (type) {
          case 1: // 文字
            // 创建一个文字对象
            String _content = njson.getString("_content");
            TextTubeElement textIse =
                new TextTubeElement(tubeEditActivity, _content, xWidth, xHeight, tubeLabel);
            int datamode = njson.getIntValue("datamode");
            textIse.inputMode = datamode;
            element = textIse;

            // 文字方向
            textIse.textDirection = njson.getIntValue("textDirection");

            // The stored 1 or 0 is turned back into a boolean.
            textIse.isAntiWhite = njson.getIntValue("isAntiWhite") == 1;
            textIse.familyName = njson.getString("familyName");
            // The Typeface is not serialised; it is recreated from the stored family name.
            textIse.typeface = FontUtil.createTypeface(textIse.familyName);
            textIse.fontIndex =
                FontSizeManager.fontIndex(
                    njson.getFloatValue("fontIndex")); //  字体大小 打印参数要处理一下换算
            textIse.fontBlod = njson.getIntValue("fontBlod");
            textIse.fontItalic = njson.getIntValue("fontItalic");
            textIse.fontUnderline = njson.getIntValue("fontUnderline");
            textIse.fontDelete = njson.getIntValue("fontDelete");
            textIse.textMode = njson.getIntValue("textMode");
            textIse.textCellSpace = njson.getFloatValue("textCellSpace");
            textIse.textRowSpace = njson.getFloatValue("textRowSpace");
            textIse.ddStep = njson.getIntValue("ddStep");
            setElementExcelData(element, njson);
            // Size is assigned again after all fields are set, so the stored pixel size is what
            // the element ends with.
            textIse.width = xWidth;
            textIse.height = xHeight;
            break;
          case 2: // 条码
            String barcodeContent = njson.getString("_content");
            BarCodeTubeElement barCodeTextElement =
                new BarCodeTubeElement(tubeEditActivity, barcodeContent, xWidth, xHeight, 0, tubeLabel);
            element = barCodeTextElement;
            barCodeTextElement.inputMode = njson.getIntValue("datamode"); //  输入方式
            barCodeTextElement.bformat = njson.getIntValue("encoding"); // 条码格式
            barCodeTextElement.textPlace = njson.getIntValue("textPlace"); //  条码文字打印位置
            barCodeTextElement.familyName = njson.getString("familyName"); //  字体库
            barCodeTextElement.typeface = FontUtil.createTypeface(barCodeTextElement.familyName);
            barCodeTextElement.fontIndex =
                FontSizeManager.fontIndex(
                    njson.getFloatValue("fontIndex")); //  字体大小 打印参数要处理一下换算
            barCodeTextElement.fontBlod = njson.getIntValue("fontBlod"); //  是否加粗
            barCodeTextElement.fontItalic = njson.getIntValue("fontItalic"); //  是否斜体
            barCodeTextElement.fontUnderline = njson.getIntValue("fontUnderline"); //  是否下划线
            barCodeTextElement.fontDelete = njson.getIntValue("fontDelete"); //  是否删除线
            barCodeTextElement.textMode = njson.getIntValue("textMode"); //  文字检索顺序
            barCodeTextElement.ddStep = njson.getIntValue("ddStep");

            setElementExcelData(element, njson);
            break;
          case 3: // 二维码
            QrCodeTubeElement qrCodeTextElement =
                new QrCodeTubeElement(
                    tubeEditActivity,
                    njson.getString("_content"),
                    100f,
                    100f,
                    xWidth,
                    xHeight,
                    tubeLabel);
            element = qrCodeTextElement;
            qrCodeTextElement.inputMode = njson.getIntValue("datamode"); //  输入方式
            qrCodeTextElement.encoding = njson.getIntValue("encoding"); // 条码格式
            qrCodeTextElement.ddStep = njson.getIntValue("ddStep");
            // Encoding 5 forces a 4:1 shape. At rate 0 or 180 the height becomes width / 4, so a
            // width of 200 px gives a height of 50 px; at other rates the width becomes height /
            // 4.
            if (qrCodeTextElement.encoding == 5) {
              if (rate % 180 == 0) {
                qrCodeTextElement.height = qrCodeTextElement.width / 4.0F;
              } else {
                qrCodeTextElement.width = qrCodeTextElement.height / 4.0F;
              }
            }
            setElementExcelData(element, njson);
            break;
          case 4: // 图片
            String base64Gradua = njson.getString("tempBitmap");
            // The Base64 string written by ElementsToContentJson is decoded back into a bitmap.
            Bitmap tempBitmap = BitmapUtils.base64ToBitmap(base64Gradua);
            ImageTubeElement imageTextElement =
                new ImageTubeElement(tubeEditActivity, tempBitmap, xWidth, xHeight, tubeLabel);
            element = imageTextElement;
            imageTextElement.imageUrlString = njson.getString("imageUrlString");
            imageTextElement.grayYZ = njson.getIntValue("grayYZ");
            imageTextElement.isblack = njson.getIntValue("isblack");
            break;
          case 6: // 6 直线
            LineTubeElement lineTextElement =
                new LineTubeElement(tubeEditActivity, xWidth, xHeight, tubeLabel);
            element = lineTextElement;
            lineTextElement.lineType = njson.getIntValue("lineType"); //  直线类型
            // lineSpace is read as a float and truncated to an int, so 2.7 becomes 2.
            lineTextElement.lineSpace = (int) njson.getFloatValue("lineSpace");
            break;
          case 7: // 7 矩形
            RectTubeElement rectTextElement =
                new RectTubeElement(tubeEditActivity, xWidth, xHeight, tubeLabel);
            element = rectTextElement;
            rectTextElement.lineType = njson.getIntValue("lineType"); //  直线类型
            rectTextElement.rectRound = njson.getFloatValue("rectRound"); //  矩形圆角
            rectTextElement.numberEdges = njson.getIntValue("numberEdges"); //  多边形边数
            rectTextElement.fillRect = njson.getIntValue("fillRect"); //  多变形填充颜色
            rectTextElement.lineStyle = njson.getIntValue("lineStyle"); //  实虚线
            rectTextElement.lineStrokeWidth = njson.getFloatValue("lineWidth"); //  线宽 允许小数
            break;
          case 8: // 8  logo图片
            String barcode = njson.getString("tempBitmap");
            Bitmap tempBitmaps = BitmapUtils.base64ToBitmap(barcode);
            LogoTubeElement logoTextElement =
                new LogoTubeElement(tubeEditActivity, tempBitmaps, xWidth, xHeight, tubeLabel);
            element = logoTextElement;
            logoTextElement.isAntiWhite = njson.getIntValue("isAntiWhite") == 1;
            logoTextElement.imageUrlString = njson.getString("imageUrlString");
            break;
          case 5: // 表格
            TableTubeElement tableTextElement =
                new TableTubeElement(tubeEditActivity, xWidth, xHeight, tubeLabel, false);

            element = tableTextElement;
            tableTextElement.inputMode = njson.getIntValue("datamode"); // 输入方式
            tableTextElement.strokeWidth = njson.getFloatValue("lineWidth");
            tableTextElement.rowcount = njson.getIntValue("rows");
            tableTextElement.cellcount = njson.getIntValue("cols");
            // Rows and columns are rebuilt from the strings stored by getRowHeightMMList and
            // getColumWidthMMList, at the same label scale.
            tableTextElement.rowHeights =
                tableTextElement.getRowHeights(njson.getString("rowsHeight"), scaleLabel);
            tableTextElement.columWidths =
                tableTextElement.getColumWidths(njson.getString("cellWidth"), scaleLabel);
            tableTextElement.mergeList = JSON.parseArray(njson.getString("mergeArrStr"),TableMergeBean.class);

            // A missing or empty merge array skips merge handling entirely.
            if (tableTextElement.mergeList != null && tableTextElement.mergeList.size() > 0) {
              for (int j = 0; j < tableTextElement.mergeList.size(); j++) {
                TableMergeBean mergeObject = tableTextElement.mergeList.get(j);
                String rowCol = "";
                // Merge bounds are 0-based and keys are 1-based, hence the +1; the x range gives
                // the first number. For xMin 0, xMax 1, yMin 2, yMax 2 the string is
                // "|(1,3)|(2,3)".
                for (int i1 = (mergeObject.getxMin() + 1); i1 <= (mergeObject.getxMax() + 1); i1++) {
                  for (int i2 = (mergeObject.getyMin() + 1); i2 <= (mergeObject.getyMax() + 1); i2++) {
                    rowCol += "|(" + i1 + "," + i2 + ")";
                  }
                }
                TubeTableDrawUtil.dataFormatConversion(tableTextElement, rowCol);
              }
            }
            tableTextElement.setCellsStyle(
                njson.getString("saveChildsStr"), tableTextElement.cellcount);

            // 把单元格数据设置到控件，显示到编辑界面
            String saveChildsStr = njson.getString("saveChildsStr");
            if (!TextUtils.isEmpty(saveChildsStr)) {
              List<SaveChildsStrBean> saveChildsStrList =
                  JSON.parseArray(saveChildsStr, SaveChildsStrBean.class);
              int frontRowCol = 0;
              int frontRowLine = 0;
              String rowCl;
              for (int a = 0; a < saveChildsStrList.size(); a++) {
                // The index is split back into row and column with the stored column count: with
                // cellcount 3, index 4 gives row 1 and column 1, key "2,2". This matches the
                // row-by-row order used when saving.
                frontRowCol = a / tableTextElement.cellcount;
                frontRowLine = a % tableTextElement.cellcount;
                rowCl = (frontRowCol + 1) + "," + (frontRowLine + 1);

                SaveChildsStrBean saveChildsStrBean = saveChildsStrList.get(a);
                // Only positive values are put; a zero leaves the cell out of the map so the table
                // default applies.
                if (saveChildsStrBean.getDdStep() > 0) { // 拼排起始字
                  tableTextElement.textDdStep.put(
                      rowCl, String.valueOf(saveChildsStrBean.getDdStep()));
                }
                if (saveChildsStrBean.getFontBlod() > 0) { // 字体加粗
                  tableTextElement.textBmap.put(
                      rowCl, String.valueOf(saveChildsStrBean.getFontBlod()));
                }
                // A positive textRowSpace wins; otherwise textRow is used, and the cell is skipped
                // when both are zero or less.
                if (saveChildsStrBean.getTextRow() > 0 || saveChildsStrBean.getTextRowSpace() > 0) {
                  tableTextElement.textRowmap.put(
                      rowCl,
                      saveChildsStrBean.getTextRowSpace() > 0
                          ? saveChildsStrBean.getTextRowSpace() + ""
                          : saveChildsStrBean.getTextRow() + "");
                }
                if (saveChildsStrBean.getTextline() > 0 || saveChildsStrBean.getTextCellSpace() > 0) {
                  // 优先使用textCellSpace，没有时使用textline
                  tableTextElement.textlinemap.put(
                      rowCl,
                      saveChildsStrBean.getTextCellSpace() > 0
                          ? saveChildsStrBean.getTextCellSpace() + ""
                          : saveChildsStrBean.getTextline() + "");
                }
                if (!TextUtils.isEmpty(saveChildsStrBean.get_content())) { // 单元格内容 集合
                  tableTextElement.contentmap.put(rowCl, saveChildsStrBean.get_content() + "");
                }
                if (saveChildsStrBean.getFontItalic() > 0) { // 是否斜体
                  tableTextElement.textImap.put(
                      rowCl, String.valueOf(saveChildsStrBean.getFontItalic()));
                }
                if (saveChildsStrBean.getFontUnderline() > 0) { // 是否下划线
                  tableTextElement.textUmap.put(
                      rowCl, String.valueOf(saveChildsStrBean.getFontUnderline()));
                }
                if (saveChildsStrBean.getFontIndex() > 0) { // 文字大小
                  // Threshold2Index reverses the Index2Threshold conversion applied when saving.
                  tableTextElement.textsizemap.put(
                      rowCl,
                      String.valueOf(
                          UtilYY.Threshold2Index(saveChildsStrBean.getFontIndex())));
                }
                if (saveChildsStrBean.getDataSourceColIndex()
                    > 0) { // 单元格文本 数据源 excel列位置索引 用来记录关联的excel的列数据
                  tableTextElement.textExcelColIndex.put(
                      rowCl, String.valueOf(saveChildsStrBean.getDataSourceColIndex()));
                }
                if (!TextUtils.isEmpty(saveChildsStrBean.getDataSourceColName())) {
                  tableTextElement.textExcelSourceColName.put(
                      rowCl, saveChildsStrBean.getDataSourceColName());
                }
                if (saveChildsStrBean.getFontDelete()
                    > 0) { // 是否删除线
                  tableTextElement.textDmap.put(
                      rowCl, String.valueOf(saveChildsStrBean.getFontDelete()));
                }
                // Input mode and text mode are stored for every cell, including zero values,
                // unlike the optional maps above.
                tableTextElement.textInputMode.put(
                    rowCl, String.valueOf(saveChildsStrBean.getDatamode())); // 输入方式
                tableTextElement.textModemap.put(
                    rowCl, String.valueOf(saveChildsStrBean.getTextMode())); // 排列顺序
                if (!TextUtils.isEmpty(saveChildsStrBean.getFamilyName())) { // 字体库名称
                  tableTextElement.textFontName.put(rowCl, saveChildsStrBean.getFamilyName());
                  // 根据字体库名称 取对应的typeface
                  tableTextElement.textFont.put(
                      rowCl,
                      UtilYY.getFontByName(
                          tubeEditActivity,
                          tableTextElement.typeface,
                          saveChildsStrBean.getFamilyName()));
                }
              }
            }

            break;
          case 9: // 时间
            String dateTimeStr = "";
            String datedeviationStr = "";
            String timedeviationStr = "";

            // Content and date and time deviations are kept as strings and handed to the
            // constructor together with the stored epoch milliseconds.
            dateTimeStr = njson.getString("_content");
            datedeviationStr = njson.getString("datedeviation");
            timedeviationStr = njson.getString("timedeviation");
            int date_format = njson.getIntValue("date_format");
            int time_format = njson.getIntValue("time_format");
            long dateMills = njson.getLongValue("dateTime");
            TimeTubeElement timerTextElement =
                new TimeTubeElement(
                    tubeEditActivity,
                    dateTimeStr,
                    datedeviationStr,
                    timedeviationStr,
                    date_format,
                    time_format,
                    true,
                    dateMills,
                    xWidth,
                    xHeight,
                    tubeLabel);
            element = timerTextElement;

            timerTextElement.familyName = njson.getString("familyName");
            timerTextElement.typeface = FontUtil.createTypeface(timerTextElement.familyName);
            timerTextElement.fontIndex =
                FontSizeManager.fontIndex(njson.getFloatValue("fontIndex"));
            timerTextElement.fontBlod = njson.getIntValue("fontBlod");
            timerTextElement.fontItalic = njson.getIntValue("fontItalic");
            timerTextElement.fontUnderline = njson.getIntValue("fontUnderline");
            timerTextElement.fontDelete = njson.getIntValue("fontDelete");
            timerTextElement.textMode = njson.getIntValue("textMode");
            timerTextElement.width = xWidth;
            timerTextElement.height = xHeight;
            timerTextElement.textCellSpace = njson.getFloatValue("textCellSpace");
            timerTextElement.textRowSpace = njson.getFloatValue("textRowSpace");
            break;

          case 14: // 端子
            // A terminal is built from cell size and cell count rather than from xWidth and
            // xHeight.
            int cellWidth = njson.getIntValue("cellWidth"); //  单元格宽度
            int cellHeight = njson.getIntValue("cellHeight"); //  单元格高度
            int cells = njson.getIntValue("cols"); //  单元格数量
            TerminalTubeElement terminalTextElement =
                new TerminalTubeElement(tubeEditActivity, cellWidth, cellHeight, cells, tubeLabel);

            terminalTextElement.textDirection =
                njson.getIntValue("terminalOrientation"); //  端子方向
            terminalTextElement.dividerType = njson.getIntValue("lineType"); //  分割线
            terminalTextElement.borderType =
                njson.getIntValue("borderType"); //   边框
            terminalTextElement.inputMode = njson.getIntValue("datamode");
            terminalTextElement.dataSourceColName = njson.getString("dataSourceColName");
            terminalTextElement.dataSourceColIndex = njson.getIntValue("dataSourceColIndex");

            terminalTextElement.terminalCellBeans =
                JSON.parseArray(njson.getString("terminalCellBeans"), TerminalCellBean.class);
            terminalTextElement.familyName = njson.getString("familyName"); //  字体库
            terminalTextElement.typeface = FontUtil.createTypeface(terminalTextElement.familyName);
            terminalTextElement.fontIndex =
                FontSizeManager.fontIndex(
                    njson.getFloatValue("fontIndex")); //  字体大小 打印参数要处理一下换算
            terminalTextElement.fontBlod = njson.getIntValue("fontBlod"); //  是否加粗
            terminalTextElement.fontItalic = njson.getIntValue("fontItalic"); //  是否斜体
            terminalTextElement.fontUnderline = njson.getIntValue("fontUnderline"); //  是否下划线
            terminalTextElement.fontDelete = njson.getIntValue("fontDelete"); //  是否删除线
            terminalTextElement.textCellSpace = njson.getFloatValue("textCellSpace"); //  文字段距
            terminalTextElement.textRowSpace = njson.getFloatValue("textRowSpace"); //  文字行距

            element = terminalTextElement;
            break;
          case 15: // 序号
            NumberInfoBean numberInfoBean = new NumberInfoBean();
            numberInfoBean.setNumberStyleBean(
                NumberStyleBean.getNumberStyleBeanByStyle(
                    njson.getString("orderNumberStyle")));
            numberInfoBean.setPrefix(njson.getString("orderNumberPrefix")); // 字符串：后缀前缀，数字
            numberInfoBean.setSuffix(njson.getString("orderNumberSuffix"));
            numberInfoBean.setStart(njson.getString("orderNumberStarting")); // 字符串：起始到终止编号
            numberInfoBean.setEnd(njson.getString("orderNumberEnd"));
            numberInfoBean.setInterval(njson.getIntValue("orderNumberInterval"));
            // The number element receives its font size and numbering settings through the
            // constructor, not xWidth or xHeight.
            int fontSize = FontSizeManager.fontIndex(njson.getFloatValue("fontIndex"));
            element =
                new NumberTubeElement(
                    tubeEditActivity,
                    tubeLabel,
                    fontSize,
                    numberInfoBean);
            break;

          case 16: // 边框背景图
            String imageUrlString = njson.getString("imageUrlString");
            // A side effect on the label: borderBgImageUrl becomes HttpUtil.httpsUrlPhoto followed
            // by the stored path, while the element keeps the path as stored.
            tubeLabel.borderBgImageUrl = HttpUtil.httpsUrlPhoto + imageUrlString;
            element =
                new BorderBgTubeElement(
                    tubeEditActivity, null, imageUrlString, xWidth, xHeight, tubeLabel);
            break;
          case 17: // 符号图片
            String tempBitmapStr = njson.getString("tempBitmap");
            // The Base64 image is decoded the same way as for logo elements.
            Bitmap symbolBitmap = BitmapUtils.base64ToBitmap(tempBitmapStr);
            SymbolTubeElement symbolTubeElementElement =
                new SymbolTubeElement(tubeEditActivity, symbolBitmap, xWidth, xHeight, tubeLabel);
            symbolTubeElementElement.isAntiWhite = njson.getIntValue("isAntiWhite") == 1;
            symbolTubeElementElement.imageUrlString = njson.getString("imageUrlString");
            element = symbolTubeElementElement;
            break;
        }

        // If the stored type matches no case, element stays null and this line throws; the catch
        // below then skips that element and parsing continues with the next one.
        element.orientation = (orientation);
        // The common geometry read before the switch is applied to whichever element was built.
        element.left = (xLeft);
        element.top = (xTop);
        element.rate = rate;
        element.isLock = isLock;
        element.isMirror = hasElementMirror == 1;
        // 设置文字大小
        element.setFontSize();

        // setFontSize has already run for every type. Only non-text elements then call init and
        // re-apply their rotation; text elements skip both.
        if (!(element instanceof TextTubeElement)) {
          element.init();
          element.rate(element.rate);
        }

        // An element is added only after every step above succeeded.
        list.add(element);
        } catch (Exception ex) {
          // A per-element failure shows its message as a debug toast and the loop moves on.
          TubeToast.debugShow(ex.getMessage());
          ex.printStackTrace();
        }
      }
    } catch (Exception ex) {
      // Failure to parse the array itself lands here, and the method still returns the list built
      // so far.
      TubeToast.debugShow(ex.getMessage());
      ex.printStackTrace();
    }
    return list;
  }

  /**
   * Callback for the asynchronous addOrUpdateLabel, invoked on the main thread with exactly one of
   * the two methods per save.
   */
  public interface OnSaveLabelListener {
    void onSuccess();

    void onError();
  }

  /**
   * Moves a label from one index to another in orderNum order by rewriting only the orderNum
   * values between the two positions, then writes the whole list back.
   */
  public static void sortByPosition(int fromPosition, int toPosition) {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

    Query<LabelDb> query = labelDbBox.query().order(LabelDb_.orderNum).build();

    List<LabelDb> labelDbList = query.find();

    query.close();
    // Moving down. Example: orderNums 0,1,2,3, move index 0 to 2. Index 1 becomes 0, the moved row
    // takes 2, and index 2 becomes 1.
    if (fromPosition < toPosition) {
      for (int i = fromPosition + 1; i < labelDbList.size(); i++) {

        LabelDb labelDb = labelDbList.get(i);

        if (i < toPosition) {
          labelDb.setOrderNum(labelDb.getOrderNum() - 1);
        } else if (i == toPosition) {
          // The moved row must copy the target's orderNum before the target is decremented, or it
          // would receive the already-lowered value.
          labelDbList.get(fromPosition).setOrderNum(labelDb.getOrderNum());
          labelDb.setOrderNum(labelDb.getOrderNum() - 1);

          break;
        }
      }
    } else if (fromPosition > toPosition) {
      // Moving up. Example: orderNums 0,1,2,3, move index 3 to 1. The moved row takes 1, index 1
      // becomes 2, index 2 becomes 3, and the loop stops at index 3.
      for (int i = toPosition; i < labelDbList.size(); i++) {

        LabelDb labelDb = labelDbList.get(i);
        if (i < toPosition) {

        } else if (i == toPosition) {

          // As in the downward case, the target's value is copied before it is incremented.
          labelDbList.get(fromPosition).setOrderNum(labelDb.getOrderNum());
          labelDb.setOrderNum(labelDb.getOrderNum() + 1);

        } else if (i < fromPosition) {

          labelDb.setOrderNum(labelDb.getOrderNum() + 1);

        } else if (i == fromPosition) {

          break;
        }
      }
    }

    // Every row is put back, including unchanged ones and the case where both positions are equal.
    labelDbBox.put(labelDbList);
  }

  /**
   * Looks up the entity id for labelId and removes that row, returning the result of Box.remove.
   */
  public static final boolean deleteById(String labelId) {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);

    Query<LabelDb> query =
        labelDbBox
            .query(
                LabelDb_.labelId.equal(labelId))
            .build();

    // findUniqueId returns 0 when no row has the labelId.
    long labelDbId = query.findUniqueId();

    boolean result = labelDbBox.remove(labelDbId);

    return result;
  }

  /**
   * Removes every LabelDb row in one call.
   */
  public static final void deleteAll() {
    Box<LabelDb> labelDbBox = ObjectBox.get().boxFor(LabelDb.class);
    labelDbBox.removeAll();
  }

  public static void updateLabelsTemplateAttribute() {}
}
