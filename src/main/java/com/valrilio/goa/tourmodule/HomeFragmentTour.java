/*
 * Shows the holiday tours for one preferred city inside a fragment. onCreateView inflates the
 * layout once and keeps the view and its list, progress and empty-message widgets in fields.
 * onActivityCreated then calls getTourList, which stores the city in the TourModel singleton,
 * blocks touches on the window, and posts a JSON request through ThreadGetResponsePost. The reply
 * comes back to the TourListResponse handler, which hides the progress bar, restores touch, sorts
 * the parsed tours by final adult amount, converts each one into the display TourList type and
 * passes the result to setData. setData either fills the list through AdapterHomeTourList or shows
 * the no-holiday message.
 */
package com.valrilio.goa.tourmodule;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrilio.goa.R;
import com.valrilio.goa.Utils.DefaultExceptionHandler;
import com.valrilio.goa.Utils.RaynaController;
import com.valrilio.goa.commonpayload.CommonPayload;
import com.valrilio.goa.commonpayload.Payload;
import com.valrilio.goa.font.Fonts;
import com.valrilio.goa.pref.Pref;
import com.valrilio.goa.raynab2b.login.model.ModelLoginDetails;
import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.thread.ThreadGetResponsePost;
import com.valrilio.goa.tourmodule.adapters.AdapterHomeTourList;
import com.valrilio.goa.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.goa.tourmodule.setters.SetterTourLists;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentTour extends Fragment{

    /**
     * Kept across onCreateView calls so the layout is inflated only the first time, and the widget
     * fields below are looked up once from it.
     */
    private View view;
    private ListView listView;

    /**
     * Made visible when the request starts and hidden by the response handler.
     */
    private ProgressBar progressBar;
    /**
     * Shown in place of the list when the converted tour list is empty.
     */
    private TextView txtNoHoliday;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the RaynaController flag is on, uncaught exceptions on any thread go to a
        // DefaultExceptionHandler bound to this activity, and a new one is installed on each call.
        if (RaynaController.isHandleException)
            Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));

        // A later call returns the view built earlier, so the widget lookups are skipped and the
        // fields still refer to the same views.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_home_tours, container, false);

            listView = view.findViewById(R.id.liastViewHomeTourFrag);
            progressBar = view.findViewById(R.id.toutProgressHome);
            txtNoHoliday = view.findViewById(R.id.txt_no_holiday_avail);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts here rather than in onCreateView, so the widget fields and
        // getActivity() are set before getTourList uses them. It runs again each time the activity
        // is created.
        getTourList();
    }

    /**
     * Only builds and sends the request; the result arrives asynchronously in TourListResponse, so
     * the progress bar and the touch block set here stay in place until that handler runs.
     */
    private void getTourList() {
        progressBar.setVisibility(View.VISIBLE);

        String url = getResources().getString(R.string.urlTourDetailMB);

        // The city filled in here is saved in TourModel, and its id is read back from there for
        // the payload, so later screens and this request use the same city.
        SetterPrefferdCity setterPrefferdCity = new SetterPrefferdCity();

        if ("canadavisa".equalsIgnoreCase("kerala")) {
            setterPrefferdCity.setCityId(19880);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Kerala");
        } else if ("canadavisa".equalsIgnoreCase("kutch")) {
            setterPrefferdCity.setCityId(43254);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("kutch");
        } else if ("canadavisa".equalsIgnoreCase("bangkok")) {
            setterPrefferdCity.setCityId(16424);
            setterPrefferdCity.setCountryId("15486");
            setterPrefferdCity.setCityName("Bangkok");
        } else if ("canadavisa".equalsIgnoreCase("andaman")) {
            setterPrefferdCity.setCityId(43358);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Andaman");
        } else if ("canadavisa".equalsIgnoreCase("singapore")) {
            setterPrefferdCity.setCityId(23726);
            setterPrefferdCity.setCountryId("15474");
            setterPrefferdCity.setCityName("Singapore City");
        } else if ("canadavisa".equalsIgnoreCase("lehladakh")) {
            setterPrefferdCity.setCityId(43312);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Leh Ladakh");
        } else if ("canadavisa".equalsIgnoreCase("kualalumpur")) {
            setterPrefferdCity.setCityId(20097);
            setterPrefferdCity.setCountryId("15442");
            setterPrefferdCity.setCityName("Kuala Lumpur");
        } else if ("canadavisa".equalsIgnoreCase("himachalpradesh")) {
            setterPrefferdCity.setCityId(39014);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Himachal Pradesh");
        } else if ("canadavisa".equalsIgnoreCase("nepal")) {
            setterPrefferdCity.setCityId(20085);
            setterPrefferdCity.setCountryId("15451");
            setterPrefferdCity.setCityName("Nepal");
        } else if ("canadavisa".equalsIgnoreCase("northeast")) {
            setterPrefferdCity.setCityId(17727);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Darjeeling");
        } else if ("canadavisa".equalsIgnoreCase("chardham")) {
            setterPrefferdCity.setCityId(43374);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Chardham Yatra");
        } else if ("canadavisa".equalsIgnoreCase("tamilnadu")) {
            setterPrefferdCity.setCityId(38827);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Tamilnadu");
        } else if ("canadavisa".equalsIgnoreCase("lonavala")) {
            setterPrefferdCity.setCityId(43376);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Lonavala");
        } else if ("canadavisa".equalsIgnoreCase("bhutan")) {
            setterPrefferdCity.setCityId(43367);
            setterPrefferdCity.setCountryId("25774");
            setterPrefferdCity.setCityName("Bhutan");
        } else if ("canadavisa".equalsIgnoreCase("mauritius")) {
            setterPrefferdCity.setCityId(21439);
            setterPrefferdCity.setCountryId("15438");
            setterPrefferdCity.setCityName("Mauritius");
        } else if ("canadavisa".equalsIgnoreCase("srilanka")) {
            setterPrefferdCity.setCityId(43379);
            setterPrefferdCity.setCountryId("15420");
            setterPrefferdCity.setCityName("Sri Lanka");
        } else {
            setterPrefferdCity.setCityId(18867);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Goa");
        }

        TourModel.getInstance().setCurrentPrefferCity(setterPrefferdCity);

        // FLAG_NOT_TOUCHABLE makes the window ignore touches while the request is in flight;
        // TourListResponse clears it when a reply arrives.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        CommonPayload commonPayload = new CommonPayload();
        // The request names the getTourlist API and carries the login token saved in Pref.
        commonPayload.setApiname("getTourlist");
        commonPayload.setToken(Pref.getInstance(getActivity()).getToken());
        Payload payload = new Payload();
        // The int city id becomes a string by concatenation with an empty string, so 18867 is sent
        // as "18867"; the category is always Holidays.
        payload.setCityId(""+TourModel.getInstance().getCurrentPrefferCity().getCityId());
        payload.setCategoryType("Holidays");
        commonPayload.setPayload(payload);


        //White Lable With Agent
        if (ModelWhiteLableAPIDetails.getInstance().getCurrentUrl().equalsIgnoreCase("www.agentportal.example") ||
                ModelWhiteLableAPIDetails.getInstance().getCurrentUrl().equalsIgnoreCase("concierge.travelportal.example")) {
            // Only the two white-label hosts checked above get sub-agent fields: a sub-agent sends
            // subAgent true and its parent id from the login details, any other agent sends
            // subAgent false, and other hosts set neither field.
            if (ModelWhiteLableAPIDetails.getInstance().getSetterWhiteLableAPIDetails().isSubagentTrue()) {
                payload.setSubAgent(true);
                payload.setParentId(""+ModelLoginDetails.getInstance().getSetterLoginDetails().getParentId());
            }else{
                payload.setSubAgent(false);
            }
        }

        // Gson serializes the whole CommonPayload, nested payload included, into the JSON body
        // posted to the tour detail URL.
        final String sPayload = new Gson().toJson(commonPayload);
        Log.d("test", "url: " + url);
        // The reply is delivered to a new TourListResponse, which reads it from msg.obj as a
        // String.
        new ThreadGetResponsePost(getActivity(), new TourListResponse(), url, sPayload).execute();
    }

    /**
     * Created on the main thread in getTourList, so handleMessage runs on that thread's Looper and
     * may update views directly.
     */
    public class TourListResponse extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the fragment is no longer attached, the reply is dropped before any view or
            // window is touched.
            if (getActivity() == null)
                return;

            progressBar.setVisibility(View.GONE);
            // Progress and the touch block are reset before parsing, so they clear even when the
            // response is null or fails to parse.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            String response = (String) msg.obj;
            // A null response leaves the list and the no-holiday message as they were.
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    SetterTourLists setterTourList = TourParser.getToursCache(jsonObject.toString());

                    // Sorts in place in ascending order of final adult amount, using that value's
                    // own compareTo, so the cheapest tour appears first.
                    Collections.sort(setterTourList.getTourList(), new Comparator<com.valrilio.goa.tourmodule.setters.TourList>() {
                        @Override
                        public int compare(com.valrilio.goa.tourmodule.setters.TourList o1, com.valrilio.goa.tourmodule.setters.TourList o2) {
                            return (o1.getFinalAdultAmount().compareTo(o2.getFinalAdultAmount()));
                        }
                    });

                    // Each parsed entry is copied into a tour.TourList, turning its string fields
                    // into int or double values.
                    ArrayList<TourList> listTourList = new ArrayList<TourList>();

                    for (int i = 0; i < setterTourList.getTourList().size(); i++) {

                        TourList tourList = new TourList();
                        com.valrilio.goa.tourmodule.setters.TourList tourListAct = setterTourList.getTourList().get(i);

                        // Integer.parseInt throws NumberFormatException on a non-numeric id; it is
                        // caught below with JSONException.
                        tourList.setCityTourTypeId(Integer.parseInt(tourListAct.getCityTourTypeId()));
                        tourList.setCityTourTypeName(tourListAct.getCityTourTypeName());
                        tourList.setCityTourID(Integer.parseInt(tourListAct.getCityTourID()));
                        tourList.setTourName(tourListAct.getTourName());
                        tourList.setDuration(tourListAct.getDuration());
                        tourList.setFinalAdultAmount(tourListAct.getFinalAdultAmount());
                        tourList.setFinalAdultAmountWithoutDiscount(tourListAct.getFinalAdultAmountWithoutDiscount());
                        tourList.setCouponCount(tourListAct.getCouponCount());
                        // Absolute URLs are kept, and relative paths get the white-label CDN path
                        // prepended. Either way spaces become %20, so "img/a b.jpg" becomes the
                        // CDN path followed by "img/a%20b.jpg".
                        if (tourListAct.getMainImage().startsWith("http")) {
                            tourList.setMainImage(tourListAct.getMainImage().replaceAll(" ", "%20"));
                        } else {
                            tourList.setMainImage((ModelWhiteLableAPIDetails.getInstance().getSetterWhiteLableAPIDetails().getCDN_Path() + tourListAct.getMainImage()).replaceAll(" ", "%20"));
                        }

                        tourList.setReviewCount(Integer.parseInt(tourListAct.getReviewCount()));
                        if (tourListAct.getIsPercentage().equalsIgnoreCase("1")) {
                            tourList.setIsPercentage(1.0);
                        } else {
                            tourList.setIsPercentage(0.0);
                        }

                        // An empty rating is skipped and leaves the rating unset, because
                        // Double.parseDouble("") would throw NumberFormatException.
                        if (!tourListAct.getRating().isEmpty()) {
                            tourList.setRating(Double.parseDouble(tourListAct.getRating()));
                        }
                        tourList.setType(tourListAct.getType());

                        tourList.setBookingCode(tourListAct.getBookingCode());
                        tourList.setDiscountName(tourListAct.getDiscountName());
                        tourList.setIsPercentage(Double.parseDouble(tourListAct.getIsPercentage()));
                        tourList.setIsDiscount(Double.parseDouble(tourListAct.getIsDiscount()));
                        tourList.setDiscountType(tourListAct.getDiscountType());
                        tourList.setDiscount(Double.parseDouble(tourListAct.getDiscount()));
                        listTourList.add(tourList);

                        // The growing list is stored in TourModel on each pass, so after the loop
                        // it holds every converted tour. With no tours the loop body never runs
                        // and TourModel keeps the list it held before.
                        TourModel.getInstance().setListTourList(listTourList);
                    }
                    // Reached only when every entry converted without an exception.
                    setData(listTourList);

                } catch (JSONException | NumberFormatException e) {
                    // A failure in any entry abandons the whole batch: setData is not called, so
                    // the screen keeps its earlier state, while TourModel may already hold the
                    // entries converted before the failure.
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Chooses between the list and the no-holiday message by size, and builds a new adapter on
     * each call instead of updating an existing one.
     */
    private void setData(ArrayList<TourList> listTourList) {

        if(listTourList.size() > 0){
            txtNoHoliday.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            AdapterHomeTourList adapterHomeTourList = new AdapterHomeTourList(getActivity(), listTourList);
            listView.setAdapter(adapterHomeTourList);

        }else{
            listView.setVisibility(View.GONE);
            txtNoHoliday.setVisibility(View.VISIBLE);
            // Bold italic is applied to the message only when it becomes visible.
            Fonts.getInstance().setTextViewFont(txtNoHoliday, Typeface.BOLD_ITALIC);
        }

    }
}
