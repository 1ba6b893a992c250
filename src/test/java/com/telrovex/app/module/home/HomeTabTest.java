/*
 * Tests the home tab against the label service stub under Robolectric. It checks that service
 * templates are listed, opened in details and loaded into the editor, and that class selection,
 * paging and pull-down refresh send the right requests. `home()`, `sent()` and `text()` are shared
 * with the other home tests. `home()` starts the app from the splash screen, `sent()` filters the
 * requests the stub recorded by method, and `text()` reads a view inside a bound list row.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.fragment.NewHomeFragment;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.stub.labelservice.LabelServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The home tab: templates of the label service, their details and the editor they open in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    static {
        Hosts.labelService();
    }

    /** Starts the app past the splash screen and returns the home tab, its lists loaded. */
    static NewHomeFragment home() {
        // Agreement is stored before the splash starts, so home() confirms no dialog, unlike the
        // helpers that click one away.
        SharePreUtil.setUserAgree(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Hosts.idle(1500);
        FragmentActivity main = (FragmentActivity) Hosts.followStarted();
        Hosts.idle(2500);
        // Takes the first NewHomeFragment among the main activity's fragments; if there is none,
        // `get()` throws NoSuchElementException.
        return (NewHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHomeFragment).findFirst().get();
    }

    static List<Map<String, String>> sent(String method) {
        // Keeps the recorded request maps whose "method" entry equals the given name, in the order
        // the stub recorded them.
        return LabelServiceStub.sent().stream().filter(m -> method.equals(m.get("method"))).collect(Collectors.toList());
    }

    static String text(RecyclerView list, int position, int id) {
        // The row at `position` must already be bound; for a row that is not, the holder is null
        // and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsTheServiceTemplatesAndUseOpensTheEditor() {
        RecyclerView list = home().getView().findViewById(R.id.rvTemplate);
        // Only the last templateTube.get request matters, the one the first class sent with
        // classification 111.
        assertEquals("111", sent("templateTube.get").get(sent("templateTube.get").size() - 1).get("classification_id"));
        assertEquals("Cable label 50x30", text(list, 0, R.id.tvTemplateName));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Hosts.idle(1500);
        Activity details = Hosts.followStarted();
        assertTrue(details instanceof TemplateDetailsActivity);
        assertEquals("Cable label 50x30", ((TextView) details.findViewById(R.id.tv_template_name)).getText().toString());

        details.findViewById(R.id.iv_update_template).performClick();
        // The details screen starts the editor from the application's shadow, which is where the
        // started intent is found.
        Intent editor = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Cable label 50x30", editor.getStringExtra("templateNameString"));
        assertEquals(50, editor.getIntExtra("templateWidthInt", 0));
        // Focus is given directly because the editor is started here by hand; the short wait lets
        // it load the template into its draw area.
        Robolectric.buildActivity(NewActivity.class, editor).setup().windowFocusChanged(true);
        Hosts.idle(300);
        List<Element> elements = DrawArea.labelView.getLabel().elements;
        // Element 0 holds the text content and element 1 the code number, and element 1 must be of
        // type 2.
        assertEquals("CABLE L1-A01", elements.get(0)._content);
        assertEquals("6901234567892", elements.get(1)._content);
        assertEquals(2, elements.get(1).type);
    }

    @Test
    public void choosingAClassListsItsTemplatesPagesThemAndPullingDownReloadsPageOne() {
        NewHomeFragment home = home();
        RecyclerView list = home.getView().findViewById(R.id.rvTemplate);
        list.scrollToPosition(1); // the first class to its end: it has one template, so its paging ends
        Hosts.idle(1500);
        RecyclerView classes = home.getView().findViewById(R.id.rvTemplateOneClass);
        // The second-level class list sits inside row 0 of the first-level list, and its row 1 is
        // "Asset labels".
        RecyclerView second = classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvTemplateTwoClass);
        assertEquals("Asset labels", text(second, 1, R.id.tvTitle));
        second.findViewHolderForAdapterPosition(1).itemView.performClick();
        Hosts.idle(1500);
        assertEquals("Asset label 50x30", text(list, 0, R.id.tvTemplateName));
        List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // A page holds 20 templates. Scrolling to position 20 asks for page 2, which adds one, so
        // the list grows to 21.
        assertEquals(20, shown.size());
        list.scrollToPosition(20); // to the end of the first page, where the next one is asked for
        Hosts.idle(1500);
        assertEquals(21, shown.size());

        // Counting requests here lets the check below look only at those sent by the pull-down.
        int before = sent("templateTube.get").size();
        pullDown(home.getView().findViewById(R.id.srl_refresh_layout));
        Hosts.idle(1500);
        List<Map<String, String>> after = sent("templateTube.get");
        assertTrue(after.subList(before, after.size()).stream()
                .anyMatch(m -> "112".equals(m.get("classification_id")) && "1".equals(m.get("page_no"))));
        // Page one replaces the list instead of being added to it, so it drops from 21 back to 20.
        assertEquals(20, shown.size());
        assertEquals("Asset label 50x30", text(list, 0, R.id.tvTemplateName));
    }

    /** What a pull-down gesture ends in: the refresh layout calls its listener. */
    static void pullDown(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            // SwipeRefreshLayout has no getter for its listener, so the private `mListener` field
            // is read by reflection.
            java.lang.reflect.Field listener = layout.getClass().getDeclaredField("mListener");
            listener.setAccessible(true);
            // Set first because a real pull-down is already refreshing when the listener is
            // called.
            layout.setRefreshing(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing field or a refused access fails the test with the reflective cause
            // attached.
            throw new IllegalStateException(e);
        }
    }
}
