/*
 * Runs the main dictionary screen: a pager of category tabs in a category pane beside or instead
 * of a details pane, a search view that expands from the action bar, and dialogs for the license
 * agreement, trial, registration and download, plus banner and interstitial ads. onCreate builds
 * the tabs and a welcome page. onResume either loads the configuration or goes straight to
 * onResumeLicensed, which replays any deferred intent, then shows the agreement, tries a
 * predefined key or refreshes ads. Links from intents and fragments all pass through
 * openDictionaryLink, which pushes fragments with swapDetailsFragment, while updateLayoutPanes and
 * the back stack listener decide which panes show. Fields such as resumed, needsIntentHandling and
 * searchFragment carry state between these lifecycle callbacks.
 */
package com.fenlerel.msdict.viewer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.inmobi.androidsdk.IMAdView;
import com.fenlerel.billing.BillingStatus;
import com.fenlerel.billing.inapp.BillingCallback;
import com.fenlerel.billing.inapp.BillingHelper;
import com.fenlerel.config.loader.ConfigLoader;
import com.fenlerel.msdict.engine.remote.links.Link;
import com.fenlerel.msdict.engine.remote.links.LinkInfo;
import com.fenlerel.msdict.registration.KeyActivator;
import com.fenlerel.msdict.registration.KeyChecker;
import com.fenlerel.msdict.registration.LicenseDialog;
import com.fenlerel.msdict.registration.LicenseManager;
import com.fenlerel.msdict.registration.LicenseObserver;
import com.fenlerel.msdict.viewer.settings.AppSettings;
import com.fenlerel.msdict.viewer.settings.DisplayOptions;
import com.fenlerel.msdict.viewer.settings.TrialManager;
import com.fenlerel.msdict.viewer.text.TextFormatter;
import com.fenlerel.msdict.viewer.views.CategoryPager;
import com.fenlerel.msdict.viewer.views.SearchView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Acts as the callback target for billing, licensing, category, detail and search events, so these
 * collaborators call back into the same instance whose fields drive layout and prompts.
 */
public class MainActivity extends SherlockFragmentActivity
        implements BillingCallback, LicenseObserver, CategoryListener,
        DetailListener, SearchListener, ThemeHost, NavigationHost {

    /**
     * Assigned in onCreate and returned by getInstance; it holds whichever MainActivity was
     * created most recently.
     */
    private static MainActivity instance = null;

    /**
     * Owns the tabs and the category ViewPager; getCurrentFragment is how the rest of the class
     * finds the visible category.
     */
    CategoryPagerAdapter categoryPagerAdapter;

    /**
     * The menu items stay null until the options menu is built, so code that can run earlier
     * checks them before use.
     */
    protected MenuItem searchMenuItem = null;
    protected MenuItem buyMenuItem = null;
    protected MenuItem registerMenuItem = null;
    protected LicenseDialog keyDialog = null;

    protected SearchView searchView;
    /**
     * Kept across recreation through the saved-state bundle and pushed into the search view once
     * it exists.
     */
    protected String searchLanguage;

    /**
     * Read from the multi_pane_layout resource in onCreate; true means category and details panes
     * can be shown side by side.
     */
    boolean multiPane;

    /**
     * Incremented on each showEntry; checkTrialExpiry nags when (launchCount + 3) is a multiple of
     * five, that is at counts 2, 7, 12 and so on.
     */
    int launchCount = 0;
    /**
     * True only when a view intent arrived with CLEAR_TOP on a single-pane layout; popToCategory
     * resets it.
     */
    boolean openedFromIntent = false;
    boolean pendingRefresh = false;

    ConfigLoader dataLoader = null;

    ImageView adBannerImage;
    View adView;
    InterstitialAd interstitialAd;

    /**
     * Set when swapViews takes the ad view out of its parent; the next showEntry or resume then
     * forces a fresh ad load, and a load clears it again.
     */
    boolean adNeedsLayout = false;

    /**
     * Becomes true in onResumeLicensed once the settings are configured; it gates the buy and
     * register menu items.
     */
    boolean licensed = false;

    LicenseManager keyManager;

    /**
     * Registered in onCreate and removed in onDestroy so it only reacts while this activity is
     * alive.
     */
    final FragmentManager.OnBackStackChangedListener backStackListener = new BackStackListener(this);

    /**
     * Posted on the search view; onStop removes any pending run so it cannot fire after the
     * activity stops.
     */
    final UpdateRunnable openSearchTask = new UpdateRunnable(this);
    final LayoutRefreshRunnable closeSearchTask = new LayoutRefreshRunnable(this);

    /**
     * Non-null while a search is active; it is either the word-list tab itself or an overlay
     * fragment tagged msdict_search_fragment.
     */
    SearchFragment searchFragment = null;

    /**
     * True while the activity's current intent still has to be processed; onResumeLicensed and
     * onCreateOptionsMenu replay it, and a restored instance starts with it false so an old intent
     * is not handled twice.
     */
    boolean needsIntentHandling = true;

    /**
     * Set at the end of the licensed resume path rather than in onResume, so intents arriving
     * while the configuration is still loading are deferred.
     */
    boolean resumed = false;

    /**
     * Once true, maybeShowDownloadPrompt stops checking for the rest of the activity's life; the
     * flag is carried through the saved-state bundle.
     */
    boolean downloadPromptSuppressed = false;

    /**
     * Recorded by onActionModeStarted and finished before the details fragment is swapped, since
     * it belongs to the outgoing page.
     */
    ActionMode actionMode;

    /**
     * Non-null while the download prompt exists; maybeShowDownloadPrompt treats that as a prompt
     * already on screen.
     */
    AlertDialog downloadPrompt = null;

    String currentTitle = null;

    /**
     * Posted to the main view from showEntry so the query is restored after the current layout
     * pass.
     */
    Runnable queryRestoreTask = new QueryRestoreRunnable(this);

    /**
     * Set at the end of checkTrialExpiry and cleared again on the licensed resume path.
     */
    boolean pendingPurchaseCheck = false;
    boolean pendingFlag = false;

    /**
     * interstitialCounter paces interstitials at one per ten entries; interstitialShownCount
     * counts ads actually shown, and a count of exactly one makes an unforced checkTrialExpiry
     * return early.
     */
    int interstitialCounter = 0;
    int interstitialShownCount = 0;

    /**
     * Set as soon as the agreement dialog is shown; while false, showEntry runs the branding,
     * download and trial chain instead of going straight to the interstitial.
     */
    boolean licenseAccepted = false;

    /**
     * Returns null until some MainActivity has run onCreate.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Must run after searchView has been taken from the menu's action view; IME_ACTION_NONE keeps
     * the keyboard from offering a search action, and the stored language is applied here because
     * setLanguage may have been called before the view existed.
     */
    private void configureSearchView () {
        searchView.setSearchActivity(this);
        searchView.setImeOptions(EditorInfo.IME_ACTION_NONE);
        searchView.setQueryHint(getString(R.string.search_field_hint));
        searchView.setIconifiedByDefault(false);
        searchView.setLanguage(searchLanguage);

        searchView.setOnCloseListener(new HomeActionHandler(this));

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

    }

    @Override
    public void refreshPurchaseState() {
        refreshBuyMenu();
    }

    /**
     * Replaces the details pane with the new fragment as one back stack entry. When the outgoing
     * details fragment is the one the link came from, a copy with the same class, arguments and
     * saved state moves into the category pane, so the previous page stays visible as a nesting
     * level. That entry is named with the nesting marker that isOnDetailsPage and popToCategory
     * look for. The outgoing fragment must have arguments for the clone, and its class needs a
     * public no-argument constructor for Fragment.instantiate.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void swapDetailsFragment(Fragment from, Fragment to) {
        String backStackName = null;

        if (actionMode != null) {
            actionMode.finish();
        }
        actionMode = null;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment prevDetails = fragmentManager.findFragmentById(R.id.details_pane);
        if (from != null && prevDetails == from) {
            // Move the current details fragment into the category pane, keeping its state
            Bundle args = (Bundle)prevDetails.getArguments().clone();
            Fragment.SavedState state = fragmentManager.saveFragmentInstanceState(prevDetails);
            Fragment detailsHost = Fragment.instantiate(this, prevDetails.getClass().getName());
            detailsHost.setArguments(args);
            detailsHost.setInitialSavedState(state);
            transaction.replace(R.id.category_pane, detailsHost);
            backStackName = "nesiting-level-mark";
        }

        // The back stack name doubles as the fragment tag, so it is either the nesting marker or
        // null.
        transaction.replace(R.id.details_pane, to, backStackName);
        transaction.addToBackStack(backStackName);
        transaction.commit();
    }

    @Override
    public void openDictionaryLink(Fragment from, String link) {

            Link linkData = Link.parse(link);

            if (linkData.getScheme() != null) {
                if (linkData.getScheme().equalsIgnoreCase("msdict")) {
                    link = link.substring(7);
                    linkData = Link.parse(link);
                } else {
                    Intent intent = new Intent (Intent.ACTION_VIEW, Uri.parse(linkData.toString()));
                    startActivity(intent);
                    return;
                }
            }

            closeSearch();
            if (linkData.getPath() != null) {
                LinkInfo info = LinkInfo.parse(linkData.getPath());
                if (info.getType() == 1 && info.getSubtype() == 0) {
                    swapDetailsFragment(from, TocFragment.create(link));
                    return;
                }
            }

            // Any exception from building the bookmarks fragment falls through to the word lookup
            // below, so non-bookmark links reach the detail page.
            try {
                swapDetailsFragment(from, BookmarksFragment.create(BookmarksFragment.toUri(link)));
                return;
            } catch (Exception e) {
            }

            // Not a bookmark link: show the word in the details fragment
            Fragment detailsFragment = getSupportFragmentManager().findFragmentById(R.id.details_pane);
            DetailFragment detailFragment;
            // An existing detail fragment is reused and loads the word in place, so no new back
            // stack entry is pushed; a new one is only swapped in when the pane holds something
            // else.
            if (DetailFragment.class.isInstance(detailsFragment)) {
                detailFragment = (DetailFragment)detailsFragment;
            } else {
                detailFragment = new DetailFragment();
                swapDetailsFragment(from, detailFragment);
            }
            detailFragment.loadWord(link);
    }

    /**
     * Puts `to` in place of `from` inside from's parent; addView without an index appends it at
     * the end. Nothing happens if `to` is null or already attached, or if `from` is detached.
     * Removing the ad view flags the ad for a re-layout.
     */
    void swapViews(View from, View to) {
        if (to == null || to.getParent() != null) {
            return;
        }

        if (from != null && from.getParent() != null) {
            ViewGroup parent = (ViewGroup) from.getParent();
            parent.removeView(from);
            parent.addView(to);

            if (from == adView) {
                adNeedsLayout = true;
            }
        }
    }

    protected void addTabResource(Class tabClass, int textId) {
        addTab(tabClass, getString(textId));
    }

    /**
     * Tabs appear in the order addTab is called, which onCreate fixes.
     */
    protected void addTab(Class tabClass, String text) {
        ActionBar bar = getSupportActionBar();
        ActionBar.Tab tab = bar.newTab();
        tab.setText(text);
        categoryPagerAdapter.addTab(tab, tabClass, null);
    }

    /**
     * The language is stored even before the search view exists; configureSearchView applies it
     * later.
     */
    @Override
    public void setLanguage(String lang) {
        searchLanguage = lang;
        if (searchView != null) {
            searchView.setLanguage(lang);
        }
    }

    /**
     * Called for each displayed entry. It updates the subtitle and the category selection, then at
     * most one of the branding notice, download prompt or trial check, and finally perhaps an
     * interstitial. Each prompt returns early, so a shown prompt also skips the interstitial for
     * that entry.
     */
    @Override
    public void showEntry(String headwordDisplay, String headwordUri, boolean layout) {
        launchCount++;

        AppSettings settings = AppSettings.getInstance(this);

        if (adNeedsLayout) {
            updateAds(true);
        }

        // Prompts only run while the activity is resumed, the agreement has not been shown and the
        // configuration is loaded.
        boolean maybeRate = isActivityResumed() && !licenseAccepted && (settings.isConfigured());
        // Entries under //bookmarks/ never trigger prompts.
        if (headwordUri != null && headwordUri.startsWith("//bookmarks/")) {
            maybeRate = false;
        }

        String title = null;
        if (null != headwordDisplay && headwordDisplay.length() > 0) {
            title = TextFormatter.format(headwordDisplay);
            currentTitle = title;
            // Posted so the query is restored after the current layout pass of the main view.
            if (layout) {
                View root = findViewById(R.id.main_view);
                if (root != null) {
                    root.post(queryRestoreTask);
                }
            }
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setSubtitle(title);

        if (CategoryFragment.class.isInstance(categoryPagerAdapter.getCurrentFragment())) {
            CategoryFragment categoryFragment = (CategoryFragment)categoryPagerAdapter.getCurrentFragment();
            categoryFragment.selectUri(headwordUri);
        }

        // Without the agreement flag, an entry that may not prompt ends here, skipping the
        // interstitial as well; with the flag, the code goes straight to maybeShowInterstitial.
        if (!licenseAccepted) {
            if (!maybeRate || showBrandingNotice()) {
                return;
            }

            if (maybeShowDownloadPrompt()) {
                return;
            }

            checkTrialExpiry(false);
        }

        maybeShowInterstitial();
    }

    @Override
    public void onLicenseChecked(boolean valid) {
        // Marks the predefined key as checked whatever the outcome, so tryPredefinedKey does not
        // try it again; the ads are then rebuilt from scratch if no ad view exists yet.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor setter = prefs.edit();
        setter.putBoolean("predefined-key-checked", true);
        setter.commit();

        updateAds(adView == null);
    }

    @Override
    public boolean startPendingIntent(PendingIntent pendingIntent) {
        // Returns false if the pending intent's sender was cancelled, so callers can fall back.
        try {
            startIntentSender (pendingIntent.getIntentSender(), new Intent(), 0, 0, 0);
            return true;
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true only when a key activation has been started; onResumeLicensed then skips
     * updateAds and onLicenseChecked refreshes the ads later. The trial is registered first.
     * Nothing is tried when already licensed or once the preference records a check. A missing key
     * is recorded as checked, but an unavailable key check is not, so it is retried on a later
     * resume.
     */
    boolean tryPredefinedKey(AppSettings settings) {
        if (settings == null || !settings.isConfigured()) {
            return false;
        }

        registerTrial(settings);

        LicenseManager manager = LicenseManager.getInstance();
        if (manager.isLicensed()) {
            return false;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean checked = prefs.getBoolean("predefined-key-checked", false);
        if (checked) {
            return false;
        }

        String key = manager.getPredefinedKey();
        if (key == null) {
            SharedPreferences.Editor setter = prefs.edit();
            setter.putBoolean("predefined-key-checked", true);
            setter.commit();
            return false;
        }

        if (!KeyChecker.isKeyCheckAvailable(this)) {
            return false;
        }

        KeyActivator activator = new KeyActivator(this);
        activator.activate(key);

        return true;
    }

    /**
     * In multi-pane mode the current category hides itself while the details pane is not visible;
     * the resource is re-read here instead of using the multiPane field.
     */
    @Override
    public boolean shouldHideCategory(CategoryFragment category) {
        Resources resources = getResources();
        boolean multiPane = resources.getBoolean(R.bool.multi_pane_layout);

        if (multiPane && category.equals(categoryPagerAdapter.getCurrentFragment())) {
            View detailView = findViewById(R.id.details_pane);
            if (detailView != null) {
                return detailView.getVisibility() != View.VISIBLE;
            }
        }

        return false;
    }

    @Override
    public void onBillingUpdate() {
        updateAds(false);
    }

    /**
     * Activates the license manager only once, when none exists yet. Codes from the display
     * options replace the defaults and are narrowed to short.
     */
    void registerTrial(AppSettings settings) {
        if (settings == null || !settings.isConfigured() || LicenseManager.getInstance() != null) {
            return;
        }

        short primaryCode = (short)settings.getDefaultCodeA();
        short secondaryCode = (short)settings.getCodeB();
        DisplayOptions options = settings.getDisplayOptions();
        if (options != null) {
            primaryCode = (short)options.getPrimary();
            secondaryCode = (short)options.getSecondary();
        }
        LicenseManager.activate(this, settings.getLicenseKey(), primaryCode, secondaryCode, (short)7);
    }

    /**
     * The category gets a highlighted background and header while the details pane is visible
     * beside it, and a transparent one otherwise. It does nothing before the fragment has a view
     * or header, and it expects a details_pane view in the layout.
     */
    void updateCategoryBackground(CategoryFragment categoryFragment) {
        if (categoryFragment.getView() == null) {
            return;
        }

        if (categoryFragment.getHeader() == null) {
            return;
        }

        View detailPane = findViewById(R.id.details_pane);
        if (detailPane.getVisibility() == View.VISIBLE) {
            categoryFragment.getView().setBackgroundResource(R.drawable.category_background);
            categoryFragment.getHeader().setHighlighted(true);
        } else {
            categoryFragment.getView().setBackgroundResource(android.R.color.transparent);
            categoryFragment.getHeader().setHighlighted(false);
        }
    }

    /**
     * Decides whether to push the user toward buying or registering when the trial is no longer
     * valid. A failed code read leaves both codes at 0, which goes to TrialManager as is. Unless
     * forced, nothing happens while exactly one interstitial has been shown.
     */
    void checkTrialExpiry(boolean force) {
        AppSettings settings = AppSettings.getInstance(this);
        TrialManager manager = TrialManager.getInstance(this);

        if (!settings.isConfigured()) {
        }

        int code0 = 0;
        int code1 = 0;
        try {
            code0 = settings.getCodeA();
            code1 = settings.getCodeB();
        } catch (Exception e) {
        }

        if (manager.isValid(code0, code1)) {
            return;
        }

        if (interstitialShownCount == 1 && !force) {
            return;
        }

        // A forced call is treated as expired; nagging happens on expiry or on the launch cadence,
        // for example launchCount 7 gives (7 + 3) % 5 == 0.
        int days = manager.getRemainingDays();
        boolean expired = days <= 0;
        expired |= force;

        boolean nag = false;
        if ((launchCount + 3) % 5 == 0) {
            nag = true;
        }
        if (expired) {
            nag = true;
        }

        // With a purchase available, BuyActivity is opened for a result, and onActivityResult
        // finishes this activity on result code 2.
        if (BillingStatus.hasPurchase(this)) {
            if (nag) {
                Intent intent = new Intent(this, BuyActivity.class);
                startActivityForResult(intent, 0);
            }

        } else {
            if (!settings.isConfigured()) {
                return;
            }

            registerTrial(settings);
            if (manager.isValid(settings.getCodeA(), settings.getCodeB())) {
                return;
            }

            // The About dialog is shown whenever the trial is still invalid after registration,
            // whatever the nag result; its fragment tag prevents stacking a second copy.
            AboutDictionaryDialog dialog;

            dialog = (AboutDictionaryDialog)getSupportFragmentManager().findFragmentByTag("AboutDictionaryFragment");
            if (dialog != null) {
                return;
            }

            dialog = AboutDictionaryDialog.create(settings.getDictionaryTitle(), true);
            dialog.show(getSupportFragmentManager(), "AboutDictionaryFragment");
        }

        // Reached only when no early return fired; the static trialChecked flag keeps
        // refreshBuyMenu from forcing another check in this process.
        pendingPurchaseCheck = true;

        MSDictApp.trialChecked = true;
    }

    @Override
    public void onPurchaseRestored() {
        updateAds(false);
    }

    void updateAds(boolean forceLoad) {
        // The two word-list clauses cancel out: ads load only without the ad-free purchase and
        // with play services available. Play services are queried, and may show an error dialog,
        // only when the first clause holds.
        if ((!hasWordListEnabledForAds() || !BillingStatus.hasAdFree(this)) &&
            (isPlayServicesAvailable() && (hasWordListEnabledForAds() || !BillingStatus.hasAdFree(this)))) {
            // The interstitial is prepared whenever ads are allowed, even if no banner ID is
            // configured.
            loadInterstitial();

            AppSettings settings = AppSettings.getInstance(this);
            String adId = settings.getBannerAdId();

            boolean adLoaded = false;

            if (adId != null) {
                // The placeholder image is built once and only made visible afterwards; nothing
                // here attaches it to a parent.
                if (adBannerImage == null) {
                    adBannerImage = new ImageView(this);
                    if (MSDictApp.isTablet()) {
                        adBannerImage.setImageResource(R.drawable.ad_banner_tablet);
                    } else {
                        adBannerImage.setImageResource(R.drawable.ad_banner_phone);
                    }
                    // Translucent black background behind the placeholder.
                    adBannerImage.setBackgroundColor(Color.parseColor("#b0000000"));
                    adBannerImage.setVisibility(View.VISIBLE);
                    adBannerImage.setOnClickListener(new AdBannerClickListener(this));
                } else {
                    adBannerImage.setVisibility(View.VISIBLE);
                }

                // The banner view is created once. The InMobi variant is inflated into main_view
                // and found by its ID, while the AdMob variant is a smart banner appended to
                // main_view at full width. A later call only makes the existing view visible.
                if (adView == null) {

                    if (settings.useInMobi()) {
                        ViewGroup root = (ViewGroup)findViewById(R.id.main_view);
                        LayoutInflater inflater = LayoutInflater.from(this);
                        root.addView(inflater.inflate(R.layout.ad_bar_inmobi, null, false));

                        adView = findViewById(R.id.ad_view_inmobi);

                        ((IMAdView)adView).setAppId(adId);
                        ((IMAdView)adView).setIMAdListener(new InMobiAdListener(this));
                        ((IMAdView)adView).loadNewAd();

                        adLoaded = true;

                    } else {
                        adView = new AdView(this);

                        ((AdView)adView).setAdUnitId(adId);
                        ((AdView)adView).setAdSize(AdSize.SMART_BANNER);

                        adView.setBackgroundColor(Color.parseColor("#b0000000"));
                        ((AdView) adView).setAdListener(new AdMobListener(this));

                        ViewGroup root = (ViewGroup) findViewById(R.id.main_view);
                        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        root.addView(adView, params);

                        AdRequest request = new AdRequest.Builder().build();
                        ((AdView) adView).loadAd(request);

                        adLoaded = true;
                    }

                } else {
                    adView.setVisibility(View.VISIBLE);
                }

                // forceLoad requests a fresh ad only for an ad view that was not just created, so
                // a new view is never loaded twice in one call.
                if (forceLoad) {
                    if (adView != null && !adLoaded) {
                        if (adView instanceof IMAdView) {
                            ((IMAdView) adView).loadNewAd();

                        } else if (adView instanceof AdView) {
                            AdRequest request = new AdRequest.Builder().build();
                            ((AdView) adView).loadAd(request);
                        }
                        adLoaded = true;
                    }
                }
            }

            if (adLoaded) {
                adNeedsLayout = false;
            }

        } else {
            // With ads not allowed, both banner views are hidden rather than removed, and dropping
            // the interstitial makes maybeShowInterstitial return false.
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }

            if (adBannerImage != null) {
                adBannerImage.setVisibility(View.GONE);
            }

            interstitialAd = null;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Shows the key entry dialog only while unlicensed; zeroData is passed to the dismiss
     * callback.
     */
    void showRegistrationDialog(boolean zeroData) {
        keyManager = LicenseManager.getInstance();
        if (!keyManager.isLicensed()) {
            keyDialog = new LicenseDialog(this, 0, new KeyboardDismissCallback(this, zeroData), new MainRegCodeValidator(this));
            keyDialog.show();
        }
    }

    @Override
    public void onStoreRefresh() {
        updateAds(false);
    }

    boolean isMultiPane() {
        return multiPane;
    }

    /**
     * Returns true as soon as any listed dictionary is downloaded. It returns false when none is,
     * or when the list is null.
     */
    boolean hasDownloadedDictionaries() {
        AppSettings settings = AppSettings.getInstance(this);
        DictionaryInfo[] dictionaries = settings.getDictionaries();
        for (int i = 0; dictionaries != null && i < dictionaries.length; ++i) {
            if (settings.isDownloaded(dictionaries[i].getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Starts the full-dictionary download through DownloadService with the RESUME action, unless
     * no storage card is available or a configured trial is invalid; in the trial case, dismissing
     * the notice triggers a refresh through DismissRefreshListener.
     */
    void showDownloadDialog() {
        AppSettings settings = AppSettings.getInstance(this);

        // 1: no storage card available for the download
        if (settings.getStorageState() == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MSDictApp.getDialogContext(this));
            builder.setTitle(R.string.title_no_sd_card);
            builder.setMessage(R.string.message_no_sd_card);
            builder.setNeutralButton(android.R.string.ok, null);
            builder.show();
            return;
        }

        if (settings.isConfigured()) {
            TrialManager manager = TrialManager.getInstance(this);

            if (!manager.isValid(settings.getCodeA(), settings.getCodeB())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MSDictApp.getDialogContext(this));
                builder.setTitle(R.string.title_disabled_trial_funcitionality);
                builder.setMessage(R.string.msg_disabled_trial_funcitionality);
                builder.setNeutralButton(android.R.string.ok, null);
                AlertDialog dialog = builder.create();
                dialog.setOnDismissListener(new DismissRefreshListener(this));
                dialog.show();
                return;
            }
        }

        Intent intent = new Intent("com.fenlerel.msdict.RESUME", null, this, DownloadService.class);
        startService(intent);
    }

    /**
     * With the category pane visible, only a nesting-marker entry means a deeper page, since the
     * pane may just show a page beside the category. With it hidden, as in single-pane detail
     * view, any back stack entry counts. Entries are scanned from the top down.
     */
    boolean isOnDetailsPage() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int stackCount = fragmentManager.getBackStackEntryCount();

        View categoryPane = findViewById(R.id.category_pane);
        if (categoryPane.getVisibility() == View.VISIBLE) {
            for(int i = stackCount; --i >= 0;) {
                FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
                String name = entry.getName();
                if ("nesiting-level-mark".equals(name)) {
                    return true;
                }
            }
            return false;

        } else {
            return stackCount > 0;
        }
    }

    /**
     * Goes back one nesting level by popping the topmost marker entry and everything above it.
     * Without a marker it pops the whole stack from entry 0. popBackStack runs asynchronously, so
     * the layout updates when the back stack listener fires.
     */
    void popToCategory() {
        openedFromIntent = false;
        FragmentManager fragmentManager = getSupportFragmentManager();
        int stackCount = fragmentManager.getBackStackEntryCount();

        if (stackCount == 0) {
            return;
        }

        for(int i = stackCount; --i >= 0;) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            String name = entry.getName();
            if ("nesiting-level-mark".equals(name)) {
                fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }

        FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
        fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * There are three cases: an active search is simply re-activated; a visible word-list tab
     * becomes the search fragment in place, with no back stack entry; otherwise an overlay is
     * added over the whole content area, positioned at the search view's left edge and pushed
     * under its tag so closeSearch can pop it. searchView must already exist.
     */
    void openSearchFragment() {
        if (searchFragment != null) {
            searchFragment.setActive(true);
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (SearchFragment.class.isInstance(categoryPagerAdapter.getCurrentFragment()) &&
            (findViewById(R.id.category_pane).getVisibility() == View.VISIBLE)) {
            searchFragment = (SearchFragment)categoryPagerAdapter.getCurrentFragment();
            searchFragment.setActive(true);
            searchFragment.setQuery(searchView.getQuery().toString());

            updateLayoutPanes();

            return;
        }

        int x = searchView.getLeft();
        searchFragment = SearchFragment.create(searchView.getQuery().toString(), x);
        searchFragment.setActive(true);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(android.R.id.content, searchFragment, "msdict_search_fragment");
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        transaction.addToBackStack("msdict_search_fragment");
        transaction.commit();
    }

    /**
     * The field is cleared before popping, so layout code run by the pop sees no active search. An
     * empty back stack means the word-list tab was used in place and only needs a relayout;
     * otherwise the search entry and anything above it are popped immediately. searchMenuItem must
     * exist once a search fragment is set.
     */
    void closeSearch() {
        if (searchFragment == null) {
            return;
        }

        searchFragment.setActive(false);
        searchFragment = null;

        searchMenuItem.collapseActionView();

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            updateLayoutPanes();
        } else {
            fragmentManager.popBackStackImmediate("msdict_search_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    boolean isActivityResumed() {
        return resumed;
    }

    /**
     * resumed is set before the intent is replayed because onNewIntent defers anything that
     * arrives while not resumed. After that, at most one of the agreement dialog, predefined key
     * activation or ad update runs, in that order.
     */
    void onResumeLicensed() {
        AppSettings settings = AppSettings.getInstance(this);
        if (settings.isConfigured()) {
            licensed = true;
        }

        registerTrial(AppSettings.getInstance(this));

        if (adView != null && adView instanceof AdView) {
            ((AdView)adView).resume();
        }

        pendingPurchaseCheck = false;

        resumed = true;

        if (needsIntentHandling) {
            onNewIntent(getIntent());
        }

        if (showLicenseAgreement()) {
        } else if (tryPredefinedKey(AppSettings.getInstance(this))) {
        } else {
            updateAds(adView == null || adNeedsLayout);
        }

        refreshBuyMenu();
    }

    /**
     * Returns true when a prompt is already showing or has just been shown, which stops showEntry.
     * Permanent reasons, such as a dictionary already downloaded or the user's opt-out preference,
     * are cached in downloadPromptSuppressed. A running download or an invalid trial only skips
     * this one call, so the checks repeat later.
     */
    protected boolean maybeShowDownloadPrompt() {
        if (downloadPrompt != null) {
            return true;
        }

        if (downloadPromptSuppressed) {
            return false;
        }

        if (hasDownloadedDictionaries()) {
            downloadPromptSuppressed = true;
            return false;
        }

        if (DownloadService.isRunning()) {
            return false;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("suppres-download-prompt", false)) {
            downloadPromptSuppressed = true;
            return false;
        }

        AppSettings settings = AppSettings.getInstance(this);
        if (settings.isConfigured()) {
            TrialManager trial = TrialManager.getInstance(this);
            if (!trial.isValid(settings.getCodeA(), settings.getCodeB())) {
                return false;
            }
        }

        DialogInterface.OnClickListener clickListener = new ConfirmDialogListener(this);
        Context dialogContext = MSDictApp.getDialogContext(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
        builder.setTitle(R.string.title_download_whole_dict);
        builder.setView(View.inflate(dialogContext, R.layout.download_prompt, null));
        builder.setNegativeButton(R.string.btn_do_not_download, clickListener);
        builder.setPositiveButton(R.string.btn_download, clickListener);

        downloadPrompt = builder.create();
        downloadPrompt.setOnDismissListener(new DownloadPromptDismissListener(this));
        downloadPrompt.show();

        return true;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onActionModeStarted(ActionMode mode) {
        actionMode = mode;
    }

    /**
     * Any request that ends with result code 2 closes this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 2) {
            finish();
        }
    }

    /**
     * Detail-page history is consumed first. In multi-pane mode with one back stack entry and the
     * category below its root, the activity is finished, and super.onBackPressed still runs
     * afterwards.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentById(R.id.details_pane);
        if (DetailFragment.class.isInstance(fragment)) {
            DetailFragment detailFragment = (DetailFragment)fragment;
            if (detailFragment.canGoBack()) {
                detailFragment.goBack();
                return;
            }
        }

        if (isMultiPane() &&
            fragmentManager.getBackStackEntryCount() == 1 &&
            CategoryFragment.class.isInstance(categoryPagerAdapter.getCurrentFragment()) &&
            !(((CategoryFragment)categoryPagerAdapter.getCurrentFragment()).isAtRoot() )) {

            finish();
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Exposed through getInstance.
        instance = this;

        Resources resources = getResources();
        multiPane = resources.getBoolean(R.bool.multi_pane_layout);

        // Window features have to be requested before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        setContentView(R.layout.main_activity);

        ViewPager categoryPager = (ViewPager)findViewById(R.id.category_pager);
        categoryPagerAdapter = new CategoryPagerAdapter(this, this, categoryPager);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            categoryPager.setPageMarginDrawable(new ColorDrawable(0x80808080));
        }

        AppSettings settings = AppSettings.getInstance(this);
        settings.addListener(this);
        // The word-list and table-of-contents tabs depend on the loaded settings; the history,
        // bookmarks and extras tabs are always added, in this order.
        if (settings.hasWordList()) {
            addTabResource(SearchFragment.class, R.string.tab_word_list);
        }
        if (settings.hasToc()) {
            addTabResource(TocFragment.class, R.string.tab_toc);
        }
        addTabResource(HistoryFragment.class, R.string.tab_history);
        addTabResource(BookmarksFragment.class, R.string.tab_bookmarks);
        addTabResource(ExtrasFragment.class, R.string.tab_extras);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(backStackListener);

        // After recreation the search overlay fragment is found again by its tag so closeSearch
        // can still remove it.
        searchFragment = (SearchFragment)fragmentManager.findFragmentByTag("msdict_search_fragment");

        setProgressBarIndeterminateVisibility(false);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The welcome page is only installed on a fresh start; a restored instance keeps its
        // fragments and does not replay the old intent.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.details_pane, new WelcomeFragment());
            transaction.commit();
        } else {
            needsIntentHandling = false;
        }

        dataLoader = new ConfigLoader(new UiRefreshPoster(this));
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.main_activity, menu);

        // The search view only exists once the menu is inflated, so intents that need it, deferred
        // in onNewIntent, are replayed from here.
        searchMenuItem = menu.findItem(R.id.menu_search);

        buyMenuItem = menu.findItem(R.id.menu_buy);

        searchMenuItem.setOnActionExpandListener(new SearchViewExpandListener(this));

        searchView = (SearchView)searchMenuItem.getActionView();

        configureSearchView();

        if (needsIntentHandling) {
            onNewIntent(getIntent());
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the superclass teardown; the fields are cleared
        // afterwards so later callbacks see no menu, search or ad.
        if (adView != null && adView instanceof AdView) {
            ((AdView)adView).destroy();
        }

        super.onDestroy();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.removeOnBackStackChangedListener(backStackListener);

        searchMenuItem = null;
        searchFragment = null;
        adView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A printable key that nothing else handled opens search with that character as the query.
        // Tab is excluded, and keys typed while the search view has focus are left to it.
        boolean handled = super.onKeyDown(keyCode, event);
        if (!handled) {

            if (getCurrentFocus() == searchView) {
                return false;
            }

            // Typing a character starts a search with it
            int charCode = event.getUnicodeChar();
            if (charCode != 0) {
                if (keyCode == KeyEvent.KEYCODE_TAB) {
                    return false;
                }

                searchMenuItem.expandActionView();
                char ch = (char)event.getUnicodeChar();
                String query = "" + ch;
                searchView.setQuery(query, false);
                searchView.requestFocus();
                return true;
            }

            return false;
        }

        return handled;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Set when CLEAR_TOP reset the back stack, which makes a later view link count as opened
        // from an intent on single-pane layouts.
        boolean launched = false;

        String action = intent.getAction();
        if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0) {
        }

        // While not resumed the intent is only stored, and onResumeLicensed replays it.
        if (isActivityResumed()) {
            needsIntentHandling = false;

            // CLEAR_TOP pops every back stack entry at once by popping entry 0 inclusively.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
                    fragmentManager.popBackStackImmediate(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                launched = true;
            }

            if (action != null) {
                if (action.compareTo(Intent.ACTION_SEARCH) == 0) {
                    // The query comes from the "query" extra; without a search view, the intent
                    // waits for onCreateOptionsMenu.
                    String query = intent.getStringExtra("query");
                    if (searchView != null) {
                        searchMenuItem.expandActionView();

                        searchView.setQuery(query, false);
                        searchView.requestFocus();
                    } else {
                        // Without a menu, the intent is stored to be replayed from
                        // onCreateOptionsMenu.
                        needsIntentHandling = true;
                        setIntent(intent);
                    }

                } else if (action.compareTo(Intent.ACTION_VIEW) == 0 ||
                        action.compareTo("com.fenlerel.msdict.intent.action.DICTIONARY_SEARCH") == 0) {
                    if (intent.getData() != null) {
                        openedFromIntent = (launched && !getResources().getBoolean(R.bool.multi_pane_layout));
                        String link = intent.getData().toString();
                        if (link != null && link.startsWith("msdict:?")) {
                            // Links without a dictionary path refer to the default dictionary
                            link = link.substring("msdict:?".length() - 1);

                            String pathPrefix = MSDictApp.getDefaultDictionary(this);
                            if (pathPrefix != null) {
                                link = pathPrefix + link;
                            }
                        }

                        openDictionaryLink(null, link);
                    }
                } else if (action.compareTo("com.fenlerel.msdict.intent.action.LOCATE") == 0) {
                    // The locate intent is stored as a plain VIEW intent before search is
                    // expanded.
                    if (searchMenuItem != null) {
                        intent.setAction(Intent.ACTION_VIEW);
                        setIntent(intent);

                        searchMenuItem.expandActionView();

                    } else {
                        needsIntentHandling = true;
                        setIntent(intent);
                    }
                }
            }

        } else {
            needsIntentHandling = true;
            setIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes up only from a deeper page; on the category level it does nothing but
            // still counts as handled.
            if (isOnDetailsPage()) {
                popToCategory();
            }
        } else if (item.getItemId() == R.id.menu_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);

        } else if (item.getItemId() == R.id.download_database) {
            showDownloadDialog();

        } else if (item.getItemId() == R.id.menu_test) {
            BillingHelper.runTest(this);

        } else if (item.getItemId() == R.id.menu_buy) {
            Intent intent = new Intent(this, BuyActivity.class);
            startActivity(intent);

        } else if (item.getItemId() == R.id.menu_register) {
            showRegistrationDialog(false);

        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onPause() {
        // The ad is paused and resumed is cleared first, so intents arriving from now on are
        // deferred; the download prompt and search are closed so they are not left open in the
        // background.
        if (adView != null && adView instanceof AdView) {
            ((AdView)adView).pause();
        }

        resumed = false;

        if (downloadPrompt != null) {
            downloadPrompt.cancel();
        }

        closeSearch();

        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        AppSettings settings = AppSettings.getInstance(this);

        // The test item is only visible while a debugger is attached.
        menu.findItem(R.id.menu_test).setVisible(Debug.isDebuggerConnected());

        buyMenuItem = menu.findItem(R.id.menu_buy);
        registerMenuItem = menu.findItem(R.id.menu_register);

        // The buy item needs a licensed configuration, billing enabled and a purchase reported by
        // BillingStatus.
        if (!licensed || !MSDictApp.billingEnabled) {
            buyMenuItem.setVisible(false);
        } else {
            buyMenuItem.setVisible(BillingStatus.hasPurchase(this));
        }

        // The register item shows while the trial is invalid; when unlicensed its visibility is
        // left as the menu resource defines it.
        if (licensed && settings != null && settings.isConfigured()) {
            TrialManager trial = TrialManager.getInstance(this);
            registerMenuItem.setVisible(!trial.isValid(settings.getCodeA(), settings.getCodeB()));
        }

        // The download item disappears once any dictionary is downloaded or while the download
        // service runs.
        boolean downloadVisible = !hasDownloadedDictionaries() && !DownloadService.isRunning();
        menu.findItem(R.id.download_database).setVisible(downloadVisible);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        downloadPromptSuppressed = savedInstanceState.getBoolean("suppres-download-prompt");
        searchLanguage = savedInstanceState.getString("MainActivity.SearchLanguage");
    }

    @Override
    public void onResume() {
        super.onResume();

        AppSettings settings = AppSettings.getInstance(this);
        if (!settings.isConfigured()) {
            // An unconfigured app loads its configuration first, passing a navigation callback for
            // the default dictionary; configured apps go straight to the licensed resume path.
            settings.loadConfig(new MainNavigationCallback(this, MSDictApp.getDefaultDictionary(this)));

        } else {
            onResumeLicensed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("suppres-download-prompt", downloadPromptSuppressed);
        outState.putString("MainActivity.SearchLanguage", searchLanguage);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSearchRequested() {
        // Returning false reports that no system search UI was started; the action bar search view
        // is expanded instead.
        if (searchMenuItem != null) {
            searchMenuItem.expandActionView();
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Before Honeycomb the search overlay is dropped when the activity starts again, so search
        // never reappears without its expanded view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStackImmediate("msdict_search_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            searchFragment = null;
        }

        updateLayoutPanes();
    }

    @Override
    public void onStop() {
        if (searchView != null) {
            searchView.removeCallbacks(openSearchTask);
        }

        super.onStop();
    }

    /**
     * A new interstitial is built and loaded only when an ID is configured and none exists;
     * updateAds clears the field when ads are disabled, so a later call builds a fresh one.
     */
    void loadInterstitial() {
        AppSettings settings = AppSettings.getInstance(this);
        String adId = settings.getInterstitialAdId();

        if (adId != null && interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(adId);
            interstitialAd.setAdListener(new AdRequestReloadListener(this));
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
        }
    }

    /**
     * Returns true only when an ad was shown. Starting at 0, the first call with a loaded ad shows
     * it and moves the counter to 1. The next nine calls move it to 10, and the call after that
     * shows again. If no ad is loaded on a multiple of ten, the counter waits there and every call
     * retries.
     */
    boolean maybeShowInterstitial() {
        if (interstitialAd == null) {
            return false;
        }

        // The counter only advances past a multiple of ten once an ad was shown
        if (interstitialCounter % 10 == 0) {
            if (interstitialAd.isLoaded()) {
                ++interstitialShownCount;
                interstitialAd.show();
                ++interstitialCounter;
                return true;
            }
        } else {
            ++interstitialCounter;
        }

        return false;
    }

    @Override
    public void onSearchClosed() {
        closeSearch();
    }

    void updateLayoutPanes() {
        CategoryPager categoryPager = (CategoryPager) findViewById(R.id.category_pager);

        boolean multiPane = isMultiPane();
        // Swiping between tabs is disabled in multi-pane mode and while the search view is
        // expanded.
        if (multiPane) {
            categoryPager.setSwipesEnabled(false);
            categoryPager.setPageMargin(0);

        } else {
            categoryPager.setSwipesEnabled(searchMenuItem == null || !searchMenuItem.isActionViewExpanded());
            categoryPager.setPageMargin(3);
        }

        View categoryPane = findViewById(R.id.category_pane);
        View detailsPane = findViewById(R.id.details_pane);
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment detailsFragment = fragmentManager.findFragmentById(R.id.details_pane);
        Fragment categoryFragment = fragmentManager.findFragmentById(R.id.category_pane);
        // A nested page placed in the category pane by swapDetailsFragment replaces the tab pager,
        // which is hidden while it is present.
        if (categoryFragment == null) {
            categoryFragment = categoryPagerAdapter.getCurrentFragment();
            findViewById(R.id.category_pager).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.category_pager).setVisibility(View.GONE);
        }

        ActionBar actionBar = getSupportActionBar();

        // With no real details page, the details pane collapses and the category pane fills the
        // screen; tabs stay disabled while a search is active.
        if ((detailsFragment == null) || WelcomeFragment.class.isInstance(detailsFragment)) {

            categoryPagerAdapter.setTabsEnabled(searchFragment == null);

            ScaleAnimation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
            anim.setDuration(200);
            detailsPane.startAnimation(anim);
            AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
            alphaAnim.setDuration(200);
            detailsPane.startAnimation(alphaAnim);

            int viewWidth = detailsPane.getWidth();
            viewWidth += categoryPane.getWidth();
            if ((viewWidth > 0) && (detailsPane.getVisibility() == View.VISIBLE)) {
            }
            detailsPane.setVisibility(View.GONE);
            categoryPane.setVisibility(View.VISIBLE);

            if (CategoryFragment.class.isInstance(categoryFragment)) {
                updateCategoryBackground((CategoryFragment)categoryFragment);
            }

        } else {
            detailsPane.setVisibility(View.VISIBLE);
            // In multi-pane mode the category pane stays beside the details pane, except for the
            // Extras tab. On a single pane the details take the whole screen, with tabs disabled.
            if (multiPane && !ExtrasFragment.class.isInstance(categoryFragment)) {
                if (CategoryFragment.class.isInstance(categoryFragment)) {
                    updateCategoryBackground((CategoryFragment)categoryFragment);
                }

                categoryPane.setVisibility(View.VISIBLE);
                categoryPagerAdapter.setTabsEnabled(true);
            } else
                {
                categoryPane.setVisibility(View.GONE);
                categoryPagerAdapter.setTabsEnabled(false);
            }

            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
            anim.setDuration(200);
            detailsPane.startAnimation(anim);

            AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
            alphaAnim.setDuration(200);
            detailsPane.startAnimation(alphaAnim);
        }

        // The up arrow follows isOnDetailsPage, matching what the home action in
        // onOptionsItemSelected will do.
        actionBar.setDisplayHomeAsUpEnabled(isOnDetailsPage());
    }

    /**
     * Returns true when the agreement is shown now or was shown earlier in this activity, which
     * stops onResumeLicensed from going on. It returns false when the preference says no agreement
     * is needed or the asset cannot be read. The text is read in 1000-byte chunks and CRLF line
     * ends become LF. The flag is set once the dialog is up, so it is shown at most once per
     * activity instance.
     */
    boolean showLicenseAgreement() {
        if (licenseAccepted) {
            return true;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        boolean needsAgreement = prefs.getBoolean("show_license_agreement", true);
        if (!needsAgreement) {
            return false;
        }

        String licenseAgreement = null;
        try {
            InputStream stream = getAssets().open("LicenseAgreement.txt");
            if (stream == null) {
                return false;
            }

            StringBuffer buffer = new StringBuffer();
            byte[] buf = new byte[1000];

            try {
                for(;;) {
                    int nread = stream.read(buf);
                    if (nread < 0) {
                        break;
                    }
                    buffer.append(new String(buf, 0, nread));
                }
            } catch (IOException e) {
                return false;
            } finally {
                stream.close();
            }

            licenseAgreement = buffer.toString().replace("\r\n", "\n");
        } catch (IOException e) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.license_agreement_title);
        builder.setMessage(licenseAgreement);
        builder.setPositiveButton(R.string.btn_accept, new LicenseAcceptListener(this));
        builder.setNegativeButton(R.string.btn_decline, new LicenseDeclineListener(this));
        builder.setOnCancelListener(new LicenseCancelListener(this));

        builder.show();

        licenseAccepted = true;

        return true;
    }

    /**
     * The preference is written before the dictionary name is checked, so the check runs at most
     * once per install. The notice only appears for a fixed set of dictionary names, compared
     * without regard to case, and the message resource is filled with a fixed string argument.
     */
    boolean showBrandingNotice() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean("barding-notice-checked", false)) {
            return false;
        }

        SharedPreferences.Editor setter = prefs.edit();
        setter.putBoolean("barding-notice-checked", true);
        setter.commit();

        AppSettings settings = AppSettings.getInstance(this);
        String dictName = settings.getDictionaryName();
        if (!dictName.equalsIgnoreCase("Pons") &&
                !dictName.equalsIgnoreCase("pons(hidden)") &&
                !dictName.equalsIgnoreCase("hidden(pons)") &&
                !dictName.equalsIgnoreCase("Klett")) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_branding_notice);
        builder.setMessage(String.format(getResources().getString(R.string.msg_branding_notice), "PONS"));
        builder.setNeutralButton(android.R.string.ok, null);
        builder.show();

        return true;
    }

    boolean isPlayServicesAvailable() {
        int response = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (response == ConnectionResult.SUCCESS) {
            return true;
        }

        // Any non-success result means no ads. The Play services error dialog, with request code
        // 1, is offered only for these resolvable codes and only in the Play edition.
        if ((response == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                response == ConnectionResult.SERVICE_MISSING ||
                response == ConnectionResult.SERVICE_DISABLED ||
                response == ConnectionResult.DATE_INVALID)
                && MSDictApp.isPlayEdition()) {
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(response, this, 1);
            if (dialog != null) {
                dialog.show();
            }
        }

        return false;
    }

    boolean hasWordListEnabledForAds() {
        // Ads-with-word-list behaviour depends only on the package name prefix.
        String packageName = getPackageName();
        return packageName.startsWith("com.fenlerel.msdict.embedded.wireless.wordnet");
    }

    /**
     * The buy item's visibility is refreshed only when licensed and billing is enabled. The first
     * such refresh in a process also forces a trial check, and checkTrialExpiry then sets
     * trialChecked when it completes.
     */
    void refreshBuyMenu() {
        if (licensed && MSDictApp.billingEnabled) {
            if (buyMenuItem != null) {
                buyMenuItem.setVisible(BillingStatus.hasPurchase(this));
            }

            if (!MSDictApp.trialChecked) {
                checkTrialExpiry(true);
            }
        }
    }
}
