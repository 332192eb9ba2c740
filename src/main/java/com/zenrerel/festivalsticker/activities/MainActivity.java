/*
 * Hosts the main screen: a tab strip tied to a swipeable pager, a toolbar menu that shares the app
 * or opens store and policy pages, and an exit dialog shown on back. Tab taps go to
 * TabSelectionListener, and page swipes go back to the tab strip, so both views track the same
 * index.
 */
package com.zenrerel.festivalsticker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.zenrerel.festivalsticker.R;

import app.main.listeners.CancelDialogListener;
import app.main.listeners.FinishAffinityListener;
import app.main.listeners.TabPagerAdapter;
import app.main.listeners.TabSelectionListener;

public class MainActivity extends AppCompatActivity {
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.tabLayout = findViewById(R.id.tablayout);
        TabItem tabItem = findViewById(R.id.tabSticker);
        TabItem tabItem2 = findViewById(R.id.tabCreate);
        this.viewPager = findViewById(R.id.viewPager);
        // The adapter is given the number of tabs that the inflated layout declares, so the tab
        // count set in activity_main is passed on to it.
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        // Swiping the pager selects the matching tab; the other direction, from tab to page, is
        // left to the listener added just above.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each recognised item starts an activity and then still falls through to the superclass,
     * whose result is returned; an unknown id only reaches the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The shared text ends in a store link built from getPackageName, so it follows
            // whatever application id the app is installed under.
            intent.putExtra(Intent.EXTRA_TEXT, "Diwali Stickers for Whatsapp\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Choose one"));
        } else if (menuItem.getItemId() == R.id.action_rate) {
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString()));
            startActivity(intent2);
        } else if (menuItem.getItemId() == R.id.action_more) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/developer?id=Example+Publisher")));
        } else if (menuItem.getItemId() == R.id.action_privacy) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.freeprivacypolicy.com/privacy/view/YOUR_POLICY_ID")));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The superclass is never called, so the back key alone does not close the screen; it only
     * opens this dialog.
     */
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;
        params.mTitle = "Exit";
        params.mMessage = "Do you really want to exit?";
        // The fields set on builder.P are the ones the builder's setters would fill; with
        // mCancelable false, neither back nor a tap outside dismisses the dialog, so one of the
        // two buttons must be chosen.
        params.mCancelable = false;
        FinishAffinityListener finishAffinityListener = new FinishAffinityListener(this);
        builder.P.mPositiveButtonText = "Yes";
        builder.P.mPositiveButtonListener = finishAffinityListener;
        CancelDialogListener cancelDialogListener = new CancelDialogListener(this);
        builder.P.mNegativeButtonText = "No";
        builder.P.mNegativeButtonListener = cancelDialogListener;
        builder.create().show();
    }
}
