/*
 * Robolectric tests drive the template and label search screens through their views, and check
 * what reaches the service, the preferences and the local template cache. The template search
 * starts from the home tab's search button and submits a query from the keyboard. The test then
 * follows the result list into the details screen, and into a new search screen whose history list
 * comes from SharePreUtil. The label search is fed from templates stored with TemplateCache, which
 * that test removes at its end. The history test works on SharePreUtil directly before checking
 * deletion through the list, and the last test binds one reused row in three adapters to see which
 * preview stays shown.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.module.home.activity.SearchTemplateActivity;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Searching templates from the home tab, page by page, with the history of searches kept. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static {
        // Runs once when the class loads, before any test, so every search here goes to whatever
        // Hosts.labelService sets up.
        Hosts.labelService();
    }

    @Test
    public void searchTemplatesPagesResultsKeepsHistoryAndOpensDetails() {
        // The click on the home tab's search image starts an activity, and Hosts.followStarted
        // returns it so the test can work on its views.
        HomeTabTest.home().getView().findViewById(R.id.imgSearchTemplate).performClick();
        Activity search = Hosts.followStarted();
        assertTrue(search instanceof SearchTemplateActivity);
        EditText box = search.findViewById(R.id.TemplateNameOrSize);
        box.setText("label");
        // Sending IME_ACTION_SEARCH to the box submits the query as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three seconds of idle time leave room for the first page and the follow-up page request
        // before the list is read.
        Hosts.idle(3000);
        RecyclerView results = search.findViewById(R.id.rvSearchResults);
        // One template a page: the second comes with the next page.
        List<Map<String, String>> asked = HomeTabTest.sent("templateTube.get");
        // A request with the same query and page_no "2" shows that the list asked for more; with
        // one template a page, the two rows checked next come from pages 1 and 2.
        assertTrue(asked.stream().anyMatch(m -> "label".equals(m.get("template_name")) && "2".equals(m.get("page_no"))));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size());
        assertEquals("Asset label 50x30", HomeTabTest.text(results, 1, R.id.tv_label_name));
        // After one search the stored history holds exactly that query.
        assertEquals(Arrays.asList("label"), SharePreUtil.getSearchHistory(RuntimeEnvironment.getApplication()));

        // Row 1 is the template that arrived with the second page, so opening it shows that rows
        // from later pages open too.
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        Hosts.idle(1500);
        Activity details = Hosts.followStarted();
        assertTrue(details instanceof TemplateDetailsActivity);
        assertEquals("Asset label 50x30", ((android.widget.TextView) details.findViewById(R.id.tv_template_name)).getText().toString());

        // A screen built from scratch can show the query only by reading the history back from
        // SharePreUtil.
        Activity again = Robolectric.buildActivity(SearchTemplateActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.rvSearchHistory);
        assertEquals("label", HomeTabTest.text(history, 0, R.id.historyRecord));
    }

    @Test
    public void searchMyLabelsShowsLocalMatchesAndAsksTheServiceForMine() {
        SharePreUtil.setSeries(25);
        SharePreUtil.setSessionId("u7.search");
        // Two labels are cached locally, and only "Shelf tag" contains the query "Shelf", so
        // exactly one row must be shown.
        com.telrovex.app.uitls.TemplateCache.saveTemplate("{\"lid\":\"L1\",\"template_name\":\"Shelf tag\",\"width\":40,\"height\":20,\"updateTime\":\"2026-01-01 00:00:00\"}", "L1");
        com.telrovex.app.uitls.TemplateCache.saveTemplate("{\"lid\":\"L2\",\"template_name\":\"Box\",\"width\":40,\"height\":20,\"updateTime\":\"2026-01-01 00:00:00\"}", "L2");
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), com.telrovex.app.module.home.activity.SearchLabelActivity.class)
                .putExtra("search_label_type", 0);
        Activity search = Robolectric.buildActivity(com.telrovex.app.module.home.activity.SearchLabelActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search_content)).setText("Shelf");
        // No search action is sent: typing alone must start the search once the screen idles.
        Hosts.idle(1500);
        RecyclerView results = search.findViewById(R.id.rv_recycler_view);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size());
        // The row shows the name with width and height as decimals, so 40 and 20 become 40.0*20.0.
        assertEquals("Shelf tag(40.0*20.0)", HomeTabTest.text(results, 0, R.id.tv_label_name));
        // The row is on screen under the search box.
        assertTrue(results.getHeight() > 0 && results.getChildAt(0).getHeight() > 0);
        // Among the requests to templateTube.get, the one for this query is picked; get() fails
        // the test if none was sent.
        Map<String, String> asked = HomeTabTest.sent("templateTube.get").stream()
                .filter(m -> "Shelf".equals(m.get("template_name"))).findFirst().get();
        // With search_label_type 0, the request asks for the user's own templates with is_public
        // "0".
        assertEquals("0", asked.get("is_public"));
        // The cached labels are removed so they do not turn up in other tests' searches.
        com.telrovex.app.uitls.TemplateCache.deleteTemplateData("L1");
        com.telrovex.app.uitls.TemplateCache.deleteTemplateData("L2");
    }

    @Test
    public void historyKeepsTenRecentSearchesWithoutRepeatsAndDeletesOne() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Eleven queries are added, one more than the history holds, so q1 falls off the end.
        for (int i = 1; i <= 11; i++) {
            SharePreUtil.addSearchQuery(c, "q" + i);
        }
        // After the loop the list runs from q11 down to q2. Adding q5 again moves it to the front
        // instead of storing it twice, and the empty query on the next line is not stored, which
        // gives the list checked below.
        SharePreUtil.addSearchQuery(c, "q5");
        SharePreUtil.addSearchQuery(c, "");
        assertEquals(Arrays.asList("q5", "q11", "q10", "q9", "q8", "q7", "q6", "q4", "q3", "q2"), SharePreUtil.getSearchHistory(c));

        Activity search = Robolectric.buildActivity(SearchTemplateActivity.class).setup().get();
        RecyclerView history = search.findViewById(R.id.rvSearchHistory);
        // Row 1 holds q11, and its delete button removes it from the preferences and from the
        // list, so q10 moves up to row 1.
        history.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteRecord).performClick();
        assertEquals(Arrays.asList("q5", "q10", "q9", "q8", "q7", "q6", "q4", "q3", "q2"), SharePreUtil.getSearchHistory(c));
        assertEquals("q10", HomeTabTest.text(history, 1, R.id.historyRecord));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aLocalLabelBoundWhileARemotePreviewIsLoadingKeepsItsOwnPreview() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), com.telrovex.app.module.home.activity.SearchLabelActivity.class)
                .putExtra("search_label_type", 0);
        Activity search = Robolectric.buildActivity(com.telrovex.app.module.home.activity.SearchLabelActivity.class, intent).setup().get();
        RecyclerView results = search.findViewById(R.id.rv_recycler_view);
        // A SearchLabelAdapter made here with type 0 is checked alongside the screen's own adapter
        // and a PrintAndSaveAdater, so all three lists get the same check.
        com.telrovex.app.module.home.adapter.SearchLabelAdapter plain = new com.telrovex.app.module.home.adapter.SearchLabelAdapter(search, 0);
        List<RecyclerView.Adapter> lists = Arrays.asList(results.getAdapter(), plain,
                new com.telrovex.app.module.history.adapter.PrintAndSaveAdater(search, true));
        // Each list gets a picture not yet loaded, so its load is still on the way at the second bind.
        String[] previews = {"/seed/template_asset.png", "/seed/template_price.png", "/seed/template_cable.png"};
        for (int i = 0; i < lists.size(); i++) {
            com.telrovex.app.module.home.bean.TemplateGet.DataBean remote = new com.telrovex.app.module.home.bean.TemplateGet.DataBean();
            remote.setPreview_image(previews[i]);
            com.telrovex.app.module.home.bean.TemplateGet.DataBean local = new com.telrovex.app.module.home.bean.TemplateGet.DataBean();
            local.setLocal(true);
            // The local item carries a 4 by 2 bitmap as base64, so a shown bitmap 4 wide can only
            // be the local one.
            local.setBase64(com.telrovex.app.uitls.BitmapUtils.bitmapToBase64(android.graphics.Bitmap.createBitmap(4, 2, android.graphics.Bitmap.Config.ARGB_8888)));
            for (com.telrovex.app.module.home.bean.TemplateGet.DataBean item : Arrays.asList(remote, local)) {
                item.setWidth("40");
                item.setHeight("20");
            }
            RecyclerView.Adapter adapter = lists.get(i);
            // This adapter takes its data through addDataList; the other two are BaseQuickAdapter
            // subclasses and take setNewData.
            if (adapter == plain) {
                plain.addDataList(Arrays.asList(remote, local));
            } else {
                ((BaseQuickAdapter) adapter).setNewData(new java.util.ArrayList<>(Arrays.asList(remote, local)));
            }
            // One row shows the remote label, then is reused for the local one before the picture arrives.
            RecyclerView.ViewHolder row = adapter.createViewHolder(results, adapter.getItemViewType(0));
            adapter.bindViewHolder(row, 0);
            adapter.bindViewHolder(row, 1);
            // The idle time lets the remote preview load finish, and the checks then require that
            // it did not replace the local picture.
            Hosts.idle(2000);
            android.graphics.drawable.Drawable shown = ((android.widget.ImageView) row.itemView.findViewById(
                    i == 2 ? R.id.iv_item_img : R.id.iv_home_my_item_img)).getDrawable();
            assertTrue(shown instanceof android.graphics.drawable.BitmapDrawable);
            assertEquals(4, ((android.graphics.drawable.BitmapDrawable) shown).getBitmap().getWidth());
        }
    }
}
