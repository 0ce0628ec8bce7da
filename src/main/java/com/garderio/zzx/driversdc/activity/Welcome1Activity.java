/*
 * Shows a two-page image guide with a skip button that also displays a four-second countdown, then
 * opens the main screen or the login screen and closes itself. The countdown and the skip button
 * share one exit path: both save the guid_first flag as true, pick the next screen from the two
 * AppContext user checks, and finish. When Constant.Companion.getJurisdiction returns false, an
 * agreement dialog is shown first and the countdown starts only once the user agrees; otherwise it
 * starts at once. Destroying the activity cancels the countdown, so no screen is launched
 * afterwards.
 */
package com.garderio.zzx.driversdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderio.jurisdiction.dialog.JurisdictionDialog;
import com.garderio.jurisdiction.interfaces.OnCallBackListener;
import com.garderio.jurisdiction.utils.Constant;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.http.Urls;
import com.garderio.zzx.driversdc.storage.Preference;

public class Welcome1Activity extends BaseActivity {
    /**
     * Image resources for the guide pages; the array length sets the page count (two), which
     * matches the two indicator dots handled in the scroll listener.
     */
    private static int[] mGuideIcons = {R.mipmap.sp1, R.mipmap.sp2};
    private ViewPager vpGuide;
    private Button btGuide;
    private TextView mtv_dian1,mtv_dian2;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome1);
    }

    @Override
    protected void initView() {

    }

    /**
     * Runs for 4000 ms with a tick every 1000 ms; it is started only from initLogic, either
     * directly or from the dialog's agree callback.
     */
    CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left come from integer division, so 2500 ms remaining shows as 2 on
            // the skip label.
            btGuide.setText("跳过 ( "+millisUntilFinished / 1000 +" )");
        }

        @Override
        public void onFinish() {
            // The splash screen reads guid_first and skips this guide once it is true, so later
            // launches go straight to main or login.
            Preference.saveBoolPreferences(Welcome1Activity.this, "guid_first", true);
            // Both user checks must pass to open the main screen; failing either one sends the
            // user to login.
            if (AppContext.getInstance().checkCallBackUser() && AppContext.getInstance().checkUser()) {
                Welcome1Activity.this.startActivity(new Intent(Welcome1Activity.this, MainActivity.class));
            } else {
                Welcome1Activity.this.startActivity(new Intent(Welcome1Activity.this, LoginActivity.class));
            }
            // Finishing keeps the guide off the back stack, so Back from the next screen does not
            // return here.
            Welcome1Activity.this.finish();
        }
    };

    @Override
    protected void initLogic() {
        vpGuide = findViewById(R.id.vp_guide);
        btGuide = findViewById(R.id.bt_guide);
        mtv_dian1 = findViewById(R.id.mtv_dian1);
        mtv_dian2 = findViewById(R.id.mtv_dian2);
        vpGuide.setAdapter(new GuideAdapter());

        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the page at the left edge, so the highlighted dot
                // follows the scroll instead of waiting for onPageSelected; the other dot gets the
                // bg_item_hui background.
                if (position == 0) {
                    mtv_dian1.setBackgroundResource(R.drawable.bg_item_chengse);
                    mtv_dian2.setBackgroundResource(R.drawable.bg_item_hui);
                }else if (position == 1) {
                    mtv_dian2.setBackgroundResource(R.drawable.bg_item_chengse);
                    mtv_dian1.setBackgroundResource(R.drawable.bg_item_hui);
                }

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops onFinish from running the same navigation a second time
                // after a skip.
                countDownTimer.cancel();
                //跳过点击 这个页面不再显示
                Preference.saveBoolPreferences(Welcome1Activity.this, "guid_first", true);
                if (AppContext.getInstance().checkCallBackUser() && AppContext.getInstance().checkUser()) {
                    Welcome1Activity.this.startActivity(new Intent(Welcome1Activity.this, MainActivity.class));
                } else {
                    Welcome1Activity.this.startActivity(new Intent(Welcome1Activity.this, LoginActivity.class));
                }
                Welcome1Activity.this.finish();
            }
        });

        btGuide.setVisibility(View.VISIBLE);

        // On a false result the dialog is shown and the countdown is held back until agree(); jump
        // opens the agreement page and outApp leaves without ever starting the countdown.
        if (!Constant.Companion.getJurisdiction(this)) {
            new JurisdictionDialog.Builder()
                    .context(this)
                    .agreeButtonBackGround(R.drawable.bg_authority_management)
                    .powerName("《速搭车司机用户协议及隐私政策》")
                    .regex("《速搭车司机用户协议及隐私政策》")
                    .dealColor(R.color.colorOrange)
                    .callBack(new OnCallBackListener() {
                        @Override
                        public void agree() {
                            countDownTimer.start();
                        }

                        @Override
                        public void jump(String url) {
                            // The url handed in by the dialog is not used; the page always loads
                            // Urls.request_Agreement.
                            startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", Urls.request_Agreement));
                        }

                        @Override
                        public void outApp() {
                            ActivityCollector.removeAllActivity();
                        }
                    })
                    .build()
                    .show();
        } else {
            countDownTimer.start();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running so onFinish cannot start a screen after this one
        // is gone.
        countDownTimer.cancel();
    }

    class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count comes from mGuideIcons, but the dot listener handles only positions 0
            // and 1.
            return mGuideIcons.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page itself, so the key object and the view are
            // compared by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added to the container by hand, as
            // PagerAdapter expects instantiateItem to do.
            View view = LayoutInflater.from(Welcome1Activity.this).inflate(R.layout.layout_guide_item, container, false);
            ImageView ivGuide = view.findViewById(R.id.iv_guide);
            displayImage("",ivGuide,mGuideIcons[position]);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView from instantiateItem when the pager drops a page.
            container.removeView((View) object);
        }
    }
}
