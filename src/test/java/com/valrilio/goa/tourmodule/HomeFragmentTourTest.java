/*
 * Robolectric tests for the tour home screen. Each test starts a local HTTP server with a canned
 * answer and opens HomeActivity through open. It then checks the JSON the app posted and the text
 * that shown reads off the screen. The server callback and the asserts share the captured request
 * body through a field. tearDown must run after every test; otherwise the bound port, the portal
 * URL singleton and the default exception handler would carry over into the next test.
 */
package com.valrilio.goa.tourmodule;

import static com.valrilio.goa.tourmodule.HomeToursStart.open;
import static com.valrilio.goa.tourmodule.HomeToursStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.valrilio.goa.R;
import com.valrilio.goa.Utils.DefaultExceptionHandler;
import com.valrilio.goa.raynab2b.login.model.ModelLoginDetails;
import com.valrilio.goa.raynab2b.login.model.SetterLoginDetails;
import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.splashmodel.SetterWhiteLableAPIDetails;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTourTest {

    private HttpServer server;
    /**
     * Body of the most recent request the server received. Each request overwrites it, so the
     * asserts see only the last post.
     */
    private String request;

    @After
    public void tearDown() {
        // Frees port 8089 at once (zero delay) so the next test's serve can bind it again.
        server.stop(0);
        // The singleton outlives a single test, so the portal URL set by the agent test is put
        // back to the empty value.
        ModelWhiteLableAPIDetails.getInstance().setCurrentUrl("");
        // After open a DefaultExceptionHandler is installed, as the last test checks; clearing it
        // stops it from outliving this test.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Answers the app's requests with this code and body, keeping the last request's body. */
    private void serve(int code, String body) throws IOException {
        // Binds loopback port 8089, where the app's posts arrive. Binding fails if an earlier
        // server is still running.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/", exchange -> {
            // \A matches only at the start of input, so the whole posted body is read as one
            // token.
            request = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // The content length is the string length, which equals the byte count only for ASCII
            // bodies, so the bodies passed here must stay ASCII.
            exchange.sendResponseHeaders(code, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
    }

    /**
     * Builds one tour in single-quoted JSON, which Gson's lenient parsing accepts. Ids, review
     * count and flags are quoted, the price is a bare number, the rating is empty and the discount
     * is '5'.
     */
    private static String tour(String name, String price) {
        return "{'cityTourTypeId':'3','cityTourID':'7','tourName':'" + name + "','duration':'2 Nights','finalAdultAmount':"
                + price + ",'mainImage':'a b.jpg','reviewCount':'4','isPercentage':'1','rating':'','isDiscount':'0','discount':'5'}";
    }

    private static boolean touchable(HomeActivity activity) {
        // True when the window lacks FLAG_NOT_TOUCHABLE, meaning touches reach the screen again.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
    }

    @Test
    public void tourListIsRequestedAndShownCheapestFirst() throws Exception {
        // The tours are served with prices 12500, 8999, 15000, and the screen is expected to list
        // 8999, 12500, 15000, so the list must come out sorted by price, cheapest first.
        serve(200, "{'tourList':[" + tour("Beaches", "12500") + "," + tour("Backwaters", "8999") + ","
                + tour("Heritage", "15000") + "]}");
        HomeActivity activity = open();

        // Gson writes fields in declaration order. The token is "" because fresh preferences hold
        // none, and with an empty portal URL neither subAgent nor parentId appears.
        assertEquals("{\"apiname\":\"getTourlist\",\"token\":\"\",\"payload\":{\"cityId\":\"18867\",\"categoryType\":\"Holidays\"}}", request);
        // Prices print as Double, so 8999 shows as 8999.0. Each line is the name, then the
        // adapter's second line.
        assertEquals("Backwaters | 2 Nights - 8999.0\nBeaches | 2 Nights - 12500.0\nHeritage | 2 Nights - 15000.0\n", shown(activity));
        // Once the answer has arrived, the progress bar is hidden and the window accepts touches
        // again.
        assertEquals(View.GONE, activity.findViewById(R.id.toutProgressHome).getVisibility());
        assertTrue(touchable(activity));
    }

    @Test
    public void emptyTourListShowsNoHolidayMessageInBoldItalic() throws Exception {
        serve(200, "{'tourList':[]}");
        HomeActivity activity = open();

        assertEquals("No holidays available\n", shown(activity));
        TextView txtNoHoliday = activity.findViewById(R.id.txt_no_holiday_avail);
        // Style 3: bold and italic together.
        assertEquals(Typeface.BOLD_ITALIC, txtNoHoliday.getTypeface().getStyle());
    }

    @Test
    public void failedRequestRestoresTheScreenAndLeavesTheList() throws Exception {
        // A 500 reply makes getInputStream throw, so ThreadGetResponsePost passes the handler a
        // null response.
        serve(500, "error");
        HomeActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.toutProgressHome).getVisibility());
        assertTrue(touchable(activity));
        // The list view stays visible but has no rows, and the no-holiday text is hidden, so shown
        // returns "".
        assertEquals(View.VISIBLE, activity.findViewById(R.id.liastViewHomeTourFrag).getVisibility());
        assertEquals("", shown(activity));
    }

    @Test
    public void emptyDiscountOrClosedScreenDoesNotCrash() throws Exception {
        // The only quoted '5' in the tour is the discount, so this replace empties just that one
        // field.
        serve(200, "{'tourList':[" + tour("Beaches", "12500").replace("'5'", "''") + "]}");
        // Destroys an activity right after start, while its request may still be pending, so a
        // late answer must not crash it. A fresh open then expects an empty screen.
        Robolectric.buildActivity(HomeActivity.class).create().start().destroy();
        assertEquals("", shown(open()));
    }

    @Test
    public void agentPortalSendsSubAgentFlagAndParentId() throws Exception {
        Gson gson = new Gson();
        serve(200, "{'tourList':[]}");
        // Gson fills the private parentId even though SetterLoginDetails has no setter for it. The
        // value 77 reaches the request as the string "77".
        ModelLoginDetails.getInstance().setSetterLoginDetails(gson.fromJson("{'parentId':77}", SetterLoginDetails.class));
        // This portal URL, together with isSubagent true, is expected to append subAgent true and
        // the parent id after cityId and categoryType.
        ModelWhiteLableAPIDetails.getInstance().setCurrentUrl("www.agentportal.example");
        ModelWhiteLableAPIDetails.getInstance().setSetterWhiteLableAPIDetails(gson.fromJson("{'isSubagent':true}", SetterWhiteLableAPIDetails.class));
        open();
        assertTrue(request.endsWith("\"subAgent\":true,\"parentId\":\"77\"}}"));

        // Another portal URL with default details (isSubagent false) expects subAgent false and no
        // parentId; Gson leaves the null parentId out.
        ModelWhiteLableAPIDetails.getInstance().setCurrentUrl("concierge.travelportal.example");
        ModelWhiteLableAPIDetails.getInstance().setSetterWhiteLableAPIDetails(new SetterWhiteLableAPIDetails());
        open();
        assertTrue(request.endsWith("\"subAgent\":false}}"));
    }

    @Test
    public void uncaughtExceptionRestartsTheActivityInAFreshTask() throws Exception {
        serve(500, "error");
        HomeActivity activity = open();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof DefaultExceptionHandler);

        // Called directly on the test thread instead of through a real crash, so the restart can
        // be inspected.
        handler.uncaughtException(Thread.currentThread(), new RuntimeException("test"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The restart targets the same activity class with exactly the two task flags, and the old
        // instance is finishing.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertTrue(activity.isFinishing());
    }
}
