/*
 * Header that shows status cards in a DashboardViewPager with a row of dot indicators, and sets
 * itself up only when hosted by a DashboardActivity. After inflation it creates a CardsManager for
 * that activity, a CardsAdapter over the manager's cards, and one tagged dot per card. Callers
 * then push card sets through setCards, refreshCards, reloadAdapter or refreshAdapter, which keep
 * the manager, adapter, pager and dots in step. A page listener moves the active dot, and a touch
 * listener decides whether parent views may take a drag. currentPage and previousPage are shared
 * by the dots, the page listener and every reload.
 */
package com.prilenia.dashboard.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.prilenia.base.views.DashboardViewPager;
import com.prilenia.core.viewmodel.CollectionUtils;
import com.prilenia.dashboard.activities.DashboardActivity;
import com.prilenia.dashboard.components.PanelStatusModel;
import com.prilenia.home.adapters.CardsAdapter;
import com.prilenia.dashboard.home.CardsManager;
import com.lordemex.android.R;

import java.util.Map;

public class CardsHeaderLayout extends LinearLayout {

    private DashboardViewPager viewPager;
    private CardsAdapter adapter;

    /**
     * Created in initViewPager only for a DashboardActivity host and null otherwise, so the
     * methods that check it do nothing in that case.
     */
    protected CardsManager cardsManager;


    private LinearLayout indicatorLayout;

    /**
     * Index of the selected page, restored on the pager after each reload; previousPage holds the
     * page selected before it, so that page's dot can be dimmed.
     */
    private int currentPage;
    private int previousPage;

    /**
     * The map last applied by setCards, compared with the next one so unchanged updates are
     * skipped; it is null before the first call and after removeStatusCards.
     */
    private Map<CardInfoType, PanelStatusModel> cardsById;


    public CardsHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Rebuilds every dot, one per card, each tagged with its index as a string so
     * updateIndicatorSelection can find it. For example, three cards with currentPage 1 get tags
     * 0, 1 and 2, and only the middle dot is active.
     */
    private void addPageIndicators() {
        indicatorLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < cardsManager.getCards().size(); i++) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.card_page_indicator, indicatorLayout, false);
            imageView.setTag(String.valueOf(i));
            if (i == currentPage) {
                imageView.setImageResource(R.drawable.card_active_indicator);
            } else {
                imageView.setImageResource(R.drawable.card_inactive_indicator);
            }
            indicatorLayout.addView(imageView);
        }
    }

    private void setupViews() {
        // Order matters: initViewPager creates cardsManager, which bindIndicatorLayout needs
        // before it can add dots.
        initViewPager();
        bindIndicatorLayout();
    }

    private void updateIndicatorSelection() {

        // If the card list shrank below previousPage, both pages reset to 0. For example, with 2
        // cards and previousPage 3, the last index is 1, 3 > 1, so both become 0. With no cards
        // the last index is -1, so the reset also happens.
        if (previousPage > cardsManager.getCards().size() - 1) {
            previousPage = 0;
            currentPage = 0;
        }

        ImageView previousDot = (ImageView) indicatorLayout.findViewWithTag(String.valueOf(previousPage));

        // A dot that findViewWithTag cannot find is skipped.
        if (previousDot != null) {
            previousDot.setImageResource(R.drawable.card_inactive_indicator);
        }

        ImageView currentDot = (ImageView) indicatorLayout.findViewWithTag(String.valueOf(currentPage));
        if (currentDot != null) {
            currentDot.setImageResource(R.drawable.card_active_indicator);
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    private void attachListeners() {
        if (viewPager != null) {
            viewPager.setOnTouchListener(new TouchListener());
            viewPager.addOnPageChangeListener(new PageChangeListener());
        }
    }

    private void bindIndicatorLayout() {
        indicatorLayout = (LinearLayout) findViewById(R.id.pageIndicatorLyaout);
        if(cardsManager!=null){
            addPageIndicators();
        }

    }

    private void initViewPager() {
        viewPager = (DashboardViewPager) findViewById(R.id.cardsViewPager);

        if(getContext() instanceof DashboardActivity){

            DashboardActivity activity = (DashboardActivity) getContext();

            // The old manager's subscriptions are released before it is replaced on
            // re-initialisation.
            if(cardsManager != null) {
                cardsManager.unsubscribeAll();
            }

            cardsManager = new CardsManager(activity);
            adapter = createAdapter();
            viewPager.setAdapter(adapter);
            // An offscreen limit equal to the page count keeps every card page alive instead of
            // recreating pages on swipes.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            attachListeners();
        }
    }

    private boolean updateCards(Map<CardInfoType, PanelStatusModel> cardsById) {
        // An equal map returns false, so setCards skips the reload.
        if (CollectionUtils.areEqual(cardsById, this.cardsById)) {
            return false;
        }

        // Every new key is added, then keys found only in the previous map are removed. For
        // example, old {A, B} and new {B, C} add B and C and remove A.
        for (Map.Entry<CardInfoType, PanelStatusModel> entry : cardsById.entrySet()) {
           cardsManager.addStatusCard(entry.getKey());
        }

        if (this.cardsById != null) {
            for (Map.Entry<CardInfoType, PanelStatusModel> entry : this.cardsById.entrySet()) {
                if (!cardsById.containsKey(entry.getKey())) {
                    cardsManager.removeCardFor(entry.getKey());
                }
            }
        }

        this.cardsById = cardsById;
        return true;
    }

    public CardsAdapter getAdapter() {
        return adapter;
    }

    public void refreshAdapter(){

        // With a pager and adapter ready, it reattaches the adapter and restores the selected dot
        // and page; otherwise it runs the whole pager setup again.
        if(viewPager!=null && adapter!=null ){
            viewPager.setAdapter(adapter);
            updateIndicatorSelection();
            viewPager.setCurrentItem(currentPage);
            return;
        }
        initViewPager();
    }

    protected CardsAdapter createAdapter() {
        // Requires a FragmentActivity host and a non-null cardsManager.
        return new CardsAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), cardsManager.getCards());
    }

    public void reloadAdapter() {
        if (viewPager != null && adapter != null && cardsManager != null) {
            adapter.setItems(cardsManager.getCards());
            addPageIndicators();
            viewPager.setCurrentItem(currentPage);
            viewPager.setOffscreenPageLimit(adapter.getCount());
        }
    }

    public void refreshCards() {
        // Creates the adapter lazily when a DashboardActivity host has none yet.
        if ((getContext() instanceof DashboardActivity) && adapter == null) {
            adapter = createAdapter();
        }
        if (viewPager != null && cardsManager != null) {
            // When the manager reports a change, the dots and page limit are rebuilt; the items
            // are set again below in either case.
            if (cardsManager.refreshAndCompare()) {
                reloadAdapter();
            }

            adapter.setItems(cardsManager.getCards());
            // The adapter is attached only when the pager has none or an empty one, and the page
            // is restored only when at least one card exists.
            if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
                viewPager.setAdapter(adapter);
            }
            if (cardsManager.getCards().size() > 0) {
                viewPager.setCurrentItem(currentPage);
            }
        }

    }

    public void setCards(Map<CardInfoType, PanelStatusModel> cards) {

        if(getContext() instanceof  DashboardActivity) {

            if (!updateCards(cards)) {
                return;
            }
            // This limit uses the count from before the new cards are set; reloadAdapter then sets
            // it again from the updated count.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            adapter.setCards(cards);
            reloadAdapter();
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cardsManager.unsubscribeAll();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    public void removeStatusCards(){
        if(getContext() instanceof DashboardActivity) {
            cardsManager.removeCardFor(CardInfoType.BATTERYINFO);
            cardsManager.removeCardFor(CardInfoType.CELULLARINFO);
            cardsManager.removeCardFor(CardInfoType.STORAGEINFO);
            adapter.setItems(cardsManager.getCards());
            // Clearing the stored map makes the next setCards differ from it, so the removed cards
            // can be added back.
            cardsById = null;
        }
    }




    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int pageNumber) {
            // previousPage takes the old index before currentPage changes, so
            // updateIndicatorSelection can dim the old dot.
            previousPage = currentPage;
            currentPage = pageNumber;
            updateIndicatorSelection();
            if (previousPage != currentPage) {
                onPageChanged();
            }
        }
    }


    private class TouchListener implements OnTouchListener {
        private int startX;
        private int startY;

        /**
         * Lets the pager keep mostly horizontal drags and leaves mostly vertical drags to the
         * parent.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Report the click when the touch is released
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN: {
                    // Raw screen coordinates are used, so later moves are measured in the same
                    // frame as this start point.
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();


                    int diffX = Math.abs(x - startX);
                    int diffY = Math.abs(y - startY);

                    // A drag more horizontal than vertical, e.g. dx 20 and dy 5, blocks
                    // interception.
                    if (diffX > diffY) {
                        viewPager.requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Equal or more vertical movement, e.g. dx 5 and dy 20, or dx 10 and dy
                        // 10, lets the parent intercept again.
                        viewPager.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    // Release clears the flag on both the pager's parent and the pager, so the
                    // next gesture starts with interception allowed.
                    viewPager.getParent().requestDisallowInterceptTouchEvent(false);
                    viewPager.requestDisallowInterceptTouchEvent(false);
                    break;

                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the pager still performs its own
            // swiping.
            return false;
        }
    }

    /**
     * Hook run from onPageSelected only when the selected index actually changed.
     */
    private void onPageChanged() {
    }


}
