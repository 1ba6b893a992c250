package com.telrovex.app.base;

/**
 * Shared constants and switches of the app.
 */
public class CConst {

    /**
     * Ids of the machine series in server order; HttpUtil.getMechineInfo refills it from
     * "machine.get", StaticVariable.getSeries reads the machines of each.
     */
    public static int[] serialIds = new int[0];

    /**
     * Series ids whose machines are not stored. Nothing in the code fixes the list: it holds 0,
     * the "no series" id, so every real series is stored once.
     */
    public static int[] filterList = {0};

    /**
     * Series ids that choose a theme when picked: [0] the family series (YYTheme), [1] and [2]
     * the Q1 series (Q1Theme). Nothing else in the code fixes them; they are the series 6, 7 and
     * 15 that TemplateCache also treats apart.
     */
    public static int[] modelIds = {6, 7, 15};

    /**
     * Series colour type of the tube (wire marker) printers, which use WireMarkMachineTheme.
     * Nothing in the code fixes the value; 2 is the plainest after mono (0) and two-colour (1).
     */
    public static int tube = 2;

    /**
     * Series-name fragments that AppUtil.GetSeries translates: each but the last is replaced by
     * the string sid[i]; the last, "系列" ("series"), is replaced by R.string.series_list_series
     * outside Chinese. No fragment needs its own string yet, so only the last one is listed.
     */
    public static String[] series = {"系列"};
    /**
     * sid[i] is the string resource for series[i]. It holds one entry fewer than series, because
     * the last fragment uses R.string.series_list_series instead. With only "系列" listed, sid stays
     * empty.
     */
    public static int[] sid = {};

    /**
     * False until the rotated label background has been recomputed once for a preview
     * (BaseDragYY).
     */
    public static boolean ReplaceFlag = false;
}
