/*
 * Five-page swipe screen with a row of five dot icons. onCreate inflates five layouts into
 * pageViews, wraps the list in MyPagerAdapter and installs MyOnPageChangeListener, while each
 * dot's QtTabClickListener receives that dot's index, 0 to 4. When a page is selected the listener
 * repaints every dot so that only the one for that page uses tab_point_sky_down. The count of five
 * is spread across the list, the dots, the adapter's guard and the listener's switch, so they have
 * to change together.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;

/*********************************************************
 * 包名：   teltetia.qt.activity
 ********************************************************/
public class MyQTActivity extends Activity {

    /**
     * List order is the pager index: 0 qt_news, 1 qt_friend, 2 qt_result, 3 qt_pic, 4 qt_box.
     */
    private List<View> pageViews; // 需要滑动的页卡
    /**
     * tabIconN is the dot for page N and is repainted in onPageSelected.
     */
    ImageView tabIcon0,tabIcon1,tabIcon2,tabIcon3,tabIcon4;

    private ImageButton backButton;
    private TextView titleView;

    ViewPager viewPager;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        setContentView(R.layout.my_qt);


        context = this;

        tabIcon0 = (ImageView)findViewById(R.id.tab_icon0);
        tabIcon1 = (ImageView)findViewById(R.id.tab_icon1);
        tabIcon2 = (ImageView)findViewById(R.id.tab_icon2);
        tabIcon3 = (ImageView)findViewById(R.id.tab_icon3);
        tabIcon4 = (ImageView)findViewById(R.id.tab_icon4);

        backButton = (ImageButton)findViewById(R.id.return_button);
        titleView = (TextView)this.findViewById(R.id.head_title_text);

        titleView.setText(context.getString(R.string.tt_qt));

        //加载五个页卡布局
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pageViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();

        // Inflated with no parent; instantiateItem attaches each one to the pager when the pager
        // asks for it.
        pageViews.add(inflater.inflate(R.layout.qt_news, null));    //1
        pageViews.add(inflater.inflate(R.layout.qt_friend, null));  //2
        pageViews.add(inflater.inflate(R.layout.qt_result, null));  //3
        pageViews.add(inflater.inflate(R.layout.qt_pic, null));     //4
        pageViews.add(inflater.inflate(R.layout.qt_box, null));     //5

        viewPager.setAdapter(new MyPagerAdapter(pageViews));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // Each dot passes its own index, which matches the page order in pageViews.
        tabIcon0.setOnClickListener(new QtTabClickListener(this, 0));
        tabIcon1.setOnClickListener(new QtTabClickListener(this, 1));
        tabIcon2.setOnClickListener(new QtTabClickListener(this, 2));
        tabIcon3.setOnClickListener(new QtTabClickListener(this, 3));
        tabIcon4.setOnClickListener(new QtTabClickListener(this, 4));


        backButton.setOnClickListener(new QtFinishClickListener(this));
    }

    /**
     * Uses the View-based PagerAdapter callbacks and treats each page's View itself as the page
     * key, which isViewFromObject relies on.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<View> views;

        public MyPagerAdapter(List<View> views) {
            super();
            this.views = views;
        }

        /**
         * Removes the page view at that index from the pager when the pager discards that
         * position.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(views.get(arg1));

        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View arg0, int pos) {
            if(pos<5) {
                ((ViewPager)arg0).addView(views.get(pos%5),0);
            }

            return views.get(pos%5);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // True only for the same object, since instantiateItem returns the page View itself.
            return (arg0==arg1);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void setPrimaryItem(View arg0, int arg1, Object arg2) {
        }

        @Override
        public void startUpdate(View arg0) {
        }

    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {

            // Each case marks one dot with tab_point_sky_down and resets the other four; for
            // example pos 2 highlights tabIcon2 only. A position outside 0..4 matches no case and
            // leaves all dots as they were.
            switch(pos){
                case 0:
                    tabIcon0.setBackgroundResource(R.drawable.tab_point_sky_down);
                    tabIcon1.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon2.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon3.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon4.setBackgroundResource(R.drawable.tab_point_sky);
                    break;
                case 1:
                    tabIcon0.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon1.setBackgroundResource(R.drawable.tab_point_sky_down);
                    tabIcon2.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon3.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon4.setBackgroundResource(R.drawable.tab_point_sky);
                    break;
                case 2:
                    tabIcon0.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon1.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon2.setBackgroundResource(R.drawable.tab_point_sky_down);
                    tabIcon3.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon4.setBackgroundResource(R.drawable.tab_point_sky);
                    break;
                case 3:
                    tabIcon0.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon1.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon2.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon3.setBackgroundResource(R.drawable.tab_point_sky_down);
                    tabIcon4.setBackgroundResource(R.drawable.tab_point_sky);
                    break;
                case 4:
                    tabIcon0.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon1.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon2.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon3.setBackgroundResource(R.drawable.tab_point_sky);
                    tabIcon4.setBackgroundResource(R.drawable.tab_point_sky_down);
                    break;
            }

        }

    }


    @Override
    protected void onPause() {
        // Paired MobclickAgent calls follow each lifecycle super call.
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
