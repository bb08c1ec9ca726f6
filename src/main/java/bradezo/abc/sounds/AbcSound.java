/*
 * Shows one letter at a time from a chosen alphabet, plays its recorded sound and puts an ad
 * banner above the content. onCreate sizes and builds the banner layout, restores the alphabet
 * index from shared preferences and plays the first letter. After that, horizontal drags step
 * CurPos through the alphabet and lifting the finger plays that letter. The static fields Language
 * and CurPos pick a row and a column of the resource tables, and letterView is invalidated after
 * each change so it redraws. At most one MediaPlayer is held at a time: a new sound, pause, stop
 * or the exit dialog releases the current one first.
 */
package bradezo.abc.sounds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appnexus.opensdk.BannerAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.sec.android.ad.AdHubView;
import com.sec.android.ad.AdNotificationListener;
import com.sec.android.ad.info.AdSize;

import bradezo.library.AdProvider;

public class AbcSound extends Activity {
	
    /**
     * Height of the banner strip in pixels, converted from the chosen banner height in dp by
     * SetContentViewAD and written into the ad container's layout params.
     */
    public static int adparams_height;
    /**
     * The player for the sound now loaded, or null when none is; stopAudio releases it and clears
     * this field.
     */
    private MediaPlayer mp = null;
    AdHubView adhub_adview = null;
    public AdView admob_adview = null;
    /**
     * Metrics of the default display, filled in onCreate before the layout is built.
     */
    public static DisplayMetrics dm;
    ViewGroup.LayoutParams adparams = null;
    DataView letterView;
    /**
     * Column of the current letter within row Language, kept between 0 and that row's length minus
     * one; onTouchEvent wraps it at both ends.
     */
    static int CurPos;
    public static final String PREFS_NAME = "AbcSoundPrefsFile";
    /**
     * x coordinate of the last ACTION_DOWN, used as the reference point for drag distance.
     */
    float StartX;
    /**
     * Becomes true once a drag in the current gesture has stepped a letter, so one gesture moves
     * at most one letter.
     */
    boolean Moved;
    /**
     * Set true by quit just before the activity finishes; it is static, so the value outlives this
     * instance.
     */
    static boolean isMainFinished = false;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    /**
     * Row index into both resource tables, taken from the position picked in the language dialog
     * and stored under "Language"; it is 0 when nothing is stored.
     */
    static int Language;
    /**
     * Configuration read in onCreate and later handed to super in onConfigurationChanged.
     */
    Configuration PortraitConfig;
    
    
    private Button langButton;
    
    /**
     * Raw resource ids per alphabet. Each row lines up by index with the same row of Soundid and
     * must have the same length, because swipes bound CurPos by Imgid[Language].length while
     * playAudio reads Soundid[Language]. As written both tables have 13 rows, with lengths from 26
     * up to 33 (row 5).
     */
    public static Integer[][] Imgid = {
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.w_en,R.raw.x_en,R.raw.y_en,R.raw.z_en} ,
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.w_en,R.raw.x_en,R.raw.y_en,R.raw.z_en} ,
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.n_es,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.w_en,R.raw.x_en,R.raw.y_en,R.raw.z_en},
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.w_en,R.raw.x_en,R.raw.y_en,R.raw.z_en},
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.w_en,R.raw.x_en,R.raw.y_en,R.raw.z_en},
		{R.raw.a_russian,R.raw.b_russian,R.raw.v_russian,R.raw.g_russian,R.raw.d_russian,R.raw.e_russian,
					R.raw.yo_russian, R.raw.zhe_russian,R.raw.z_russian,R.raw.i_russian,R.raw.i_kratkoe_russian,
					R.raw.k_russian,R.raw.l_russian,R.raw.m_russian,R.raw.n_russian,R.raw.o_russian,
					R.raw.p_russian,R.raw.r_russian,R.raw.s_russian,R.raw.t_russian,R.raw.u_russian,
					R.raw.f_russian,R.raw.x_russian,R.raw.ce_russian, R.raw.che_russian,R.raw.sch_russian,
					R.raw.sha_russian,R.raw.tverdyj_znak_russian,R.raw.yy_russian,R.raw.mjagkij_znak_russian,R.raw.ee_russian,
					R.raw.ju_russian,R.raw.ja_russian,} ,
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.w_en,R.raw.x_en,R.raw.y_en,R.raw.z_en} ,
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.w_en,R.raw.x_en,R.raw.y_en,R.raw.z_en,R.raw.ae_da, R.raw.o_da, R.raw.a_da},
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.w_en,R.raw.x_en,R.raw.y_en,R.raw.z_en,R.raw.ae_da, R.raw.o_da, R.raw.a_da},
		{R.raw.a_en,R.raw.a_de,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.o_de,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.ss_de,
					R.raw.t_en,R.raw.u_en,R.raw.u_de,R.raw.v_en,R.raw.w_en,R.raw.x_en,R.raw.y_en,R.raw.z_en},
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.w_en,R.raw.x_en,R.raw.y_en,R.raw.z_en} ,
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.x_en,R.raw.y_en,R.raw.z_en,R.raw.a_da,R.raw.a_de,R.raw.o_de} ,
		{R.raw.a_en,R.raw.b_en,R.raw.c_en,R.raw.d_en,R.raw.e_en,R.raw.f_en,R.raw.g_en, R.raw.h_en,R.raw.i_en,R.raw.j_en,R.raw.k_en,
					R.raw.l_en,R.raw.m_en,R.raw.n_en,R.raw.o_en,R.raw.p_en,R.raw.q_en,R.raw.r_en,R.raw.s_en,R.raw.t_en,
					R.raw.u_en,R.raw.v_en,R.raw.x_en,R.raw.y_en,R.raw.z_en,R.raw.a_da,R.raw.a_de,R.raw.o_de} , 
	};
	/**
	 * Sound for each letter, with the same row and column layout as Imgid; playAudio reads
	 * Soundid[Language][CurPos]. For example, row 9 has 30 entries here and in Imgid, so CurPos
	 * runs from 0 to 29 there.
	 */
	private static Integer[][] Soundid = {
		{R.raw.as_english,R.raw.bs_english,R.raw.cs_english,R.raw.ds_english,R.raw.es_english,R.raw.fs_english,
					R.raw.gs_english, R.raw.hs_english,R.raw.is_english,R.raw.js_english,R.raw.ks_english,
					R.raw.ls_english,R.raw.ms_english,R.raw.ns_english,R.raw.os_english,R.raw.ps_english,
					R.raw.qs_english,R.raw.rs_english,R.raw.ss_english,R.raw.ts_english,R.raw.us_english,
					R.raw.vs_english,R.raw.ws_english,R.raw.xs_english,R.raw.ys_english,R.raw.zs_english} ,
		{R.raw.as_english,R.raw.bs_english,R.raw.cs_english,R.raw.ds_english,R.raw.es_english,R.raw.fs_english,
					R.raw.gs_english, R.raw.hs_english,R.raw.is_english,R.raw.js_english,R.raw.ks_english,
					R.raw.ls_english,R.raw.ms_english,R.raw.ns_english,R.raw.os_english,R.raw.ps_english,
					R.raw.qs_english,R.raw.rs_english,R.raw.ss_english,R.raw.ts_english,R.raw.us_english,
					R.raw.vs_english,R.raw.ws_english,R.raw.xs_english,R.raw.ys_english,R.raw.zs_us} ,
		{R.raw.as_spanish,R.raw.bs_spanish,R.raw.cs_spanish,R.raw.ds_spanish,R.raw.es_spanish,R.raw.fs_spanish,
					R.raw.gs_spanish, R.raw.hs_spanish,R.raw.is_spanish,R.raw.js_spanish,R.raw.ks_spanish,
					R.raw.ls_spanish,R.raw.ms_spanish,R.raw.ns_spanish,R.raw.nys_spanish,R.raw.os_spanish,
					R.raw.ps_spanish,R.raw.qs_spanish,R.raw.rs_spanish,R.raw.ss_spanish,R.raw.ts_spanish,
					R.raw.us_spanish,R.raw.vs_spanish,R.raw.ws_spanish,R.raw.xs_spanish,R.raw.ys_spanish,
					R.raw.zs_spanish},
		{R.raw.a_french,R.raw.b_french,R.raw.c_french,R.raw.d_french,R.raw.e_french,R.raw.f_french,
					R.raw.g_french, R.raw.h_french,R.raw.i_french,R.raw.j_french,R.raw.k_french,
					R.raw.l_french,R.raw.m_french,R.raw.n_french,R.raw.o_french,R.raw.p_french,
					R.raw.q_french,R.raw.r_french,R.raw.s_french,R.raw.t_french,R.raw.u_french,
					R.raw.v_french,R.raw.w_french,R.raw.x_french,R.raw.y_french,R.raw.z_french} ,
		{R.raw.as_italian,R.raw.bs_italian,R.raw.cs_italian,R.raw.ds_italian,R.raw.es_italian,R.raw.fs_italian,
					R.raw.gs_italian, R.raw.hs_italian,R.raw.is_italian,R.raw.js_italian,R.raw.ks_italian,
					R.raw.ls_italian,R.raw.ms_italian,R.raw.ns_italian,R.raw.os_italian,R.raw.ps_italian,
					R.raw.qs_italian,R.raw.rs_italian,R.raw.ss_italian,R.raw.ts_italian,R.raw.us_italian,
					R.raw.vs_italian,R.raw.ws_italian,R.raw.xs_italian,R.raw.ys_italian,R.raw.zs_italian} ,
		{R.raw.as_russian,R.raw.bs_russian,R.raw.vs_russian,R.raw.gs_russian,R.raw.ds_russian,R.raw.es_russian,
					R.raw.jos_russian, R.raw.zhs_russian,R.raw.zs_russian,R.raw.is_russian,R.raw.is_kratkoes_russian,
					R.raw.ks_russian,R.raw.ls_russian,R.raw.ms_russian,R.raw.ns_russian,R.raw.os_russian,
					R.raw.ps_russian,R.raw.rs_russian,R.raw.ss_russian,R.raw.ts_russian,R.raw.us_russian,
					R.raw.fs_russian,R.raw.xs_russian,R.raw.ces_russian, R.raw.ches_russian,R.raw.schs_russian,
					R.raw.shas_russian,R.raw.tverdyjs_znaks_russian,R.raw.yys_russian,R.raw.mjagkijs_znaks_russian,R.raw.ees_russian,
					R.raw.jus_russian,R.raw.jas_russian,}, 
		{R.raw.a_dutch,R.raw.b_dutch,R.raw.c_dutch,R.raw.d_dutch,R.raw.e_dutch,R.raw.f_dutch,
					R.raw.g_dutch, R.raw.h_dutch,R.raw.i_dutch,R.raw.j_dutch,R.raw.k_dutch,
					R.raw.l_dutch,R.raw.m_dutch,R.raw.n_dutch,R.raw.o_dutch,R.raw.p_dutch,
					R.raw.q_dutch,R.raw.r_dutch,R.raw.s_dutch,R.raw.t_dutch,R.raw.u_dutch,
					R.raw.v_dutch,R.raw.w_dutch,R.raw.x_dutch,R.raw.y_dutch,R.raw.z_dutch} ,
		{R.raw.a_danish,R.raw.b_danish,R.raw.c_danish,R.raw.d_danish,R.raw.e_danish,R.raw.f_danish,
					R.raw.g_danish, R.raw.h_danish,R.raw.i_danish,R.raw.j_danish,R.raw.k_danish,
					R.raw.l_danish,R.raw.m_danish,R.raw.n_danish,R.raw.o_danish,R.raw.p_danish,
					R.raw.q_danish,R.raw.r_danish,R.raw.s_danish,R.raw.t_danish,R.raw.u_danish,
					R.raw.v_danish,R.raw.w_danish,R.raw.x_danish,R.raw.y_danish,R.raw.z_danish,
					R.raw.ae_danish, R.raw.oj_danish, R.raw.aa_danish},
		{R.raw.a_norw,R.raw.b_norw,R.raw.c_norw,R.raw.d_norw,R.raw.e_norw,R.raw.f_norw,
					R.raw.g_norw, R.raw.h_norw,R.raw.i_norw,R.raw.j_norw,R.raw.k_norw,
					R.raw.l_norw,R.raw.m_norw,R.raw.n_norw,R.raw.o_norw,R.raw.p_norw,
					R.raw.q_norw,R.raw.r_norw,R.raw.s_norw,R.raw.t_norw,R.raw.u_norw,
					R.raw.v_norw,R.raw.w_norw,R.raw.x_norw,R.raw.y_norw,R.raw.z_norw,
					R.raw.ae_norw, R.raw.oj_norw, R.raw.aa_norw},
		{R.raw.as_german,R.raw.a_ums_german,R.raw.bs_german,R.raw.cs_german,R.raw.ds_german,R.raw.es_german,
					R.raw.fs_german, R.raw.gs_german,R.raw.hs_german,R.raw.is_german,R.raw.js_german,
					R.raw.ks_german,R.raw.ls_german,R.raw.ms_german,R.raw.ns_german,R.raw.os_german,
					R.raw.o_ums_german,R.raw.ps_german,R.raw.qs_german,R.raw.rs_german,R.raw.ss_german,
					R.raw.sss_german,R.raw.ts_german,R.raw.us_german,R.raw.u_ums_german,R.raw.vs_german,
					R.raw.ws_german,R.raw.xs_german,R.raw.ys_german,R.raw.zs_german} ,
		{R.raw.a_portuguese,R.raw.b_portuguese,R.raw.c_portuguese,R.raw.d_portuguese,R.raw.e_portuguese,R.raw.f_portuguese,
					R.raw.g_portuguese, R.raw.h_portuguese,R.raw.i_portuguese,R.raw.j_portuguese,R.raw.k_portuguese,
					R.raw.l_portuguese,R.raw.m_portuguese,R.raw.n_portuguese,R.raw.o_portuguese,R.raw.p_portuguese,
					R.raw.q_portuguese,R.raw.r_portuguese,R.raw.s_portuguese,R.raw.t_portuguese,R.raw.u_portuguese,
					R.raw.v_portuguese,R.raw.w_portuguese,R.raw.x_portuguese,R.raw.y_portuguese,R.raw.z_portuguese} ,
		{R.raw.a_fi,R.raw.b_fi,R.raw.c_fi,R.raw.d_fi,R.raw.e_fi,R.raw.f_fi,
					R.raw.g_fi, R.raw.h_fi,R.raw.i_fi,R.raw.j_fi,R.raw.k_fi,
					R.raw.l_fi,R.raw.m_fi,R.raw.n_fi,R.raw.o_fi,R.raw.p_fi,
					R.raw.q_fi,R.raw.r_fi,R.raw.s_fi,R.raw.t_fi,R.raw.u_fi,
					R.raw.v_fi,R.raw.x_fi,R.raw.y_fi,R.raw.z_fi,
					R.raw.aa_fi, R.raw.aaa_fi, R.raw.oo_fi},
		{R.raw.a_sv,R.raw.b_sv,R.raw.c_sv,R.raw.d_sv,R.raw.e_sv,R.raw.f_sv,
					R.raw.g_sv, R.raw.h_sv,R.raw.i_sv,R.raw.j_sv,R.raw.k_sv,
					R.raw.l_sv,R.raw.m_sv,R.raw.n_sv,R.raw.o_sv,R.raw.p_sv,
					R.raw.q_sv,R.raw.r_sv,R.raw.s_sv,R.raw.t_sv,R.raw.u_sv,
					R.raw.v_sv,R.raw.x_sv,R.raw.y_sv,R.raw.z_sv,
					R.raw.aa_sv, R.raw.aaa_sv, R.raw.oo_sv}
		};
    
    @Override
    public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
	    // Lets the hardware volume keys control the music stream while this activity is in front.
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Android requires requestWindowFeature before any content is set, so this must stay ahead
		// of SetContentViewAD.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		PortraitConfig = getResources().getConfiguration();
		System.gc();
		// dm is filled before the layout is created, so it already holds the display size by the
		// time views are built.
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);	
		// Sets one of three layouts depending on the ad provider. If even the fallback fails, quit
		// has already been called and the lookups below run on whatever content exists.
		SetContentViewAD(R.layout.main_adhub,R.layout.main_admob,R.layout.main_mmedia);
		
    	// Restore preferences
    	settings = getSharedPreferences(PREFS_NAME, 0);
    	// The editor is kept so ChooseLang can write the selection later.
    	editor = settings.edit();
    	Language=settings.getInt("Language", 0);    	    	    	
    	// These lookups only work after SetContentViewAD has set a layout containing both ids.
    	letterView = (DataView) findViewById(R.id.aview);
    	langButton = (Button)findViewById(R.id.lang);
		langButton.setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						ChooseLang();
					}
				}
		);		
		try
		{
			// Starts at the first letter and plays it. A playback failure is printed here and the
			// screen still opens.
			CurPos=0;
			playAudio(0);				
			letterView.invalidate();
					
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
    }
	/**
	 * Sets the content view and attaches one banner. It picks the largest of leaderboard, medium
	 * banner or the default banner that AdProvider.canFit accepts and records that height in
	 * pixels, then branches on AdProvider.AdBannerProv. The three arguments are layout resource
	 * ids. Any exception inside falls back to the AdMob layout, and an exception in that fallback
	 * ends the activity through quit.
	 */
	public void SetContentViewAD(int adhub, int admob, int mmedia)
	{
		try{
	    	// w and h are in dp and keep the default banner size unless a larger size fits.
	    	int w=AdProvider.BANNER_AD_WIDTH,h=AdProvider.BANNER_AD_HEIGHT;
	    	try
	    	{
				// applyDimension turns dp into pixels using the display density and the cast
				// truncates; for example, 40 dp at density 1.5 gives 60 px.
				adparams_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdProvider.BANNER_AD_HEIGHT, this.getResources().getDisplayMetrics());
		    	// Leaderboard is tested first, so the larger size wins, and else-if means at most
		    	// one override of the default.
		    	if (AdProvider.canFit(AdProvider.IAB_LEADERBOARD_WIDTH, getResources()))
		    	{
			    	w=AdProvider.IAB_LEADERBOARD_WIDTH;h=AdProvider.IAB_LEADERBOARD_HEIGHT;
					adparams_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdProvider.IAB_LEADERBOARD_HEIGHT, this.getResources().getDisplayMetrics());
		    	}
		    	else if (AdProvider.canFit(AdProvider.MED_BANNER_WIDTH, getResources()))
		    	{
			    	w=AdProvider.MED_BANNER_WIDTH;h=AdProvider.MED_BANNER_HEIGHT;	
					adparams_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdProvider.MED_BANNER_HEIGHT, this.getResources().getDisplayMetrics());
		    	}
		    	
				switch(AdProvider.AdBannerProv)
				{
					case ADHUB:
						setContentView(adhub);
						adhub_adview = (AdHubView)findViewById(R.id.AdLayout);
						// l is declared in this case but belongs to the whole switch block, so the
						// default case reuses it by plain assignment.
						LinearLayout l = (LinearLayout)findViewById(R.id.ad_layout);
						adparams =l.getLayoutParams();
						adparams.height=adparams_height;
						// Only the leaderboard height selects the tablet ad size; any other chosen
						// height requests 320x50.
						switch(h)
						{
							case AdProvider.IAB_LEADERBOARD_HEIGHT:
								adhub_adview.init(this, Open.AdHubId, AdSize.TABLET_728x90);
								break;
							default:
								adhub_adview.init(this, Open.AdHubId, AdSize.BANNER_320x50);
								break;						
						}
						adhub_adview.startAd();
						// Both callbacks are empty, so received and failed ads trigger nothing
						// here.
						adhub_adview.setListener(new AdNotificationListener() {

							@Override
							public void onAdFailed(AdHubView adHubView, Exception exception) {
								
							}
							@Override
							public void onAdReceived(AdHubView adHubView) {
								
							}
						});
						break;
					case APPNEXUS:
						// AppNexus reuses the AdMob layout and places its view in the same R.id.ad
						// container, with size taken from the w and h chosen above.
						setContentView(admob);
				        BannerAdView bav = new BannerAdView(this);
				        bav.setPlacementID(Open.AppNexusBannerId);
						bav.setShouldServePSAs(true);
						bav.setOpensNativeBrowser(true);
						bav.setAdSize(w, h);
						LinearLayout layout=(LinearLayout) findViewById(R.id.ad);
						adparams =layout.getLayoutParams();
						adparams.height=adparams_height;
				        layout.addView(bav);
						bav.loadAd();
						break;
					case MMEDIA:
						setContentView(mmedia);
                        // Here the container is a RelativeLayout whose own height is not touched;
                        // the ad view itself gets pixel layout params instead.
                        RelativeLayout ad=(RelativeLayout)findViewById(R.id.adBannerRelativeLayout);
                        MMAdView mmedia_adview = new MMAdView(this);
                        mmedia_adview.setApid(Open.MMediaBannerId);
                        // The ad view is given w and h in dp as chosen, while the layout params
                        // below use their pixel conversions _w and _h.
                        mmedia_adview.setWidth(w);
                        mmedia_adview.setHeight(h);
                        int _w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, this.getResources().getDisplayMetrics());
                        int _h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, this.getResources().getDisplayMetrics());
                        RelativeLayout.LayoutParams adParamsMMedia = new RelativeLayout.LayoutParams(_w, _h);
                        // Pins the banner to the top of the container and centers it horizontally.
                        adParamsMMedia.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        adParamsMMedia.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        mmedia_adview.setLayoutParams(adParamsMMedia);
                        ad.addView(mmedia_adview);
                        MMRequest request = new MMRequest();
                        mmedia_adview.setMMRequest(request);
						mmedia_adview.getAd();
						break;
					default:
						// Covers AdMob and any other provider value. SMART_BANNER lets AdMob size
						// the ad from the screen width, so w and h are unused in this branch.
						setContentView(admob);
						admob_adview = new AdView(this);
						admob_adview.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
						admob_adview.setAdUnitId(Open.AdMobBannerId);
						l = (LinearLayout)findViewById(R.id.ad);
						l.addView(admob_adview);
						adparams =l.getLayoutParams();
						adparams.height=adparams_height;
						// Every AdMob request built here is tagged for child-directed treatment.
						AdRequest adRequest = new AdRequest.Builder()
									.tagForChildDirectedTreatment(true).build();
						admob_adview.loadAd(adRequest);
						break;
				}
	    	}
	    	catch(Exception e)
	    	{
	    		// Repeats the default branch. If a provider branch had already called
	    		// setContentView before failing, this call replaces that content.
	    		setContentView(admob);
				admob_adview = new AdView(this);
				admob_adview.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
				admob_adview.setAdUnitId(Open.AdMobBannerId);
				LinearLayout l = (LinearLayout)findViewById(R.id.ad);
				l.addView(admob_adview);
				adparams =l.getLayoutParams();
				adparams.height=adparams_height;
				AdRequest adRequest = new AdRequest.Builder()
							.tagForChildDirectedTreatment(true).build();
				admob_adview.loadAd(adRequest);
	    	}
		}
		catch (Exception e)
		{
			// Quits rather than leaving the activity without a usable layout.
			quit();		
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{		
		// newConfig is ignored; super always receives the configuration captured in onCreate.
		super.onConfigurationChanged(PortraitConfig);		
	}
	 /**
	  * Declares Exception so each caller wraps the call in its own try block.
	  */
	 private void playAudio(int pos) throws Exception
	 {
		// Releasing first keeps only one player alive, and a new tap cuts off a sound that is
		// still playing.
		stopAudio();
	    // MediaPlayer.create prepares the resource synchronously and returns null if it cannot.
	    // start then throws a NullPointerException, which the callers print. An index outside the
	    // row throws ArrayIndexOutOfBoundsException the same way.
	    mp = MediaPlayer.create(this, Soundid[Language][pos]);
	    mp.start();
	 }
	 /**
	  * Does nothing when no player is loaded.
	  */
	 private void stopAudio() {
		    if (mp != null) {
		        mp.stop();
		        mp.release();
		        // Clearing the reference makes a second call a no-op and lets playAudio start
		        // fresh.
		        mp = null;
		    }
	 }
	@Override
    protected void onPause() {
		// The AdMob view is paused before super and the sound is stopped after it; other
		// providers' views are not paused here.
		if (admob_adview!=null) admob_adview.pause();
		super.onPause();
		stopAudio();
	}
	@Override
    protected void onResume() {
		super.onResume();
		if (admob_adview!=null) admob_adview.resume();
		// Redraws the letter on return in case state changed while the activity was hidden.
		letterView.invalidate();   
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        boolean consumed;
        // Back opens a confirmation dialog instead of finishing directly; every other key gets the
        // default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK)
        {
        	MyFinish();
            consumed = true;
        }
        else
        	 consumed = super.onKeyDown(keyCode, event);
        return consumed;
    }  
    /**
     * Stops the sound, then asks the user to confirm leaving; only the positive button ends the
     * activity.
     */
    public void MyFinish()
    {
    	stopAudio();
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.exit_msg))
		       .setCancelable(false)
		       .setPositiveButton(getString(R.string.yes_msg), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	    quit();
		           }
		       })
		       .setNegativeButton(getString(R.string.no_msg), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                // Closes the dialog only. The sound stopped above stays stopped until the
		                // next tap.
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
    }   
	/**
	 * Marks the static flag before finishing so it is already set once finish runs.
	 */
	public void quit()
    {   	
		 isMainFinished=true;
		 super.finish();	    		
    }
    /**
     * Shows the names from R.array.language. The position picked becomes Language directly, so
     * that array's order must match the row order of Imgid and Soundid.
     */
    void ChooseLang(){
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.choose_language_label))
				.setItems(R.array.language,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialoginterface,
									int which) {
								// commit writes synchronously, so the choice survives the next
								// launch through onCreate's getInt.
								editor.putInt("Language", which); 
						    	editor.commit();
						    	Language=which;
								// The redraw is only scheduled here and happens after this handler
								// returns, so it already shows the reset to letter 0 below.
								letterView.invalidate();
								try
								{
									CurPos=0;
									playAudio(0);				
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}
							}
						})
	    .show();
    }
    /**
     * Stops the sound when the activity leaves the screen, in addition to the stop in onPause.
     */
    public void onStop() {
    	stopAudio();
		super.onStop();
	}
        /**
         * Turns one horizontal drag into a single letter step and plays the current letter when
         * the finger lifts.
         */
        public boolean onTouchEvent(MotionEvent event){
    		boolean handled = true;
    			if (event.getAction()==MotionEvent.ACTION_DOWN)
    			{
    				try
    				{
    					// Records where the gesture started and re-arms stepping for this gesture.
    					StartX=event.getX();    
    					Moved=false;
    				}
    				catch (Exception e){e.printStackTrace();}
    			}
    			else if (event.getAction()==MotionEvent.ACTION_UP)
    			{
    				try
    				{
    					// Lifting plays the letter at CurPos. After a drag that is the new letter;
    					// a tap without movement replays the current one.
    					Moved=false;
    					playAudio(CurPos);
    				}
    				catch (Exception e){e.printStackTrace();}
    			}
    			else
    			{
    				if (event.getAction()==MotionEvent.ACTION_MOVE)
    				{   
    		            // The threshold is 20 raw pixels, not dp. With StartX 100, x below 80
    		            // steps forward, x above 120 steps back, and anything between does
    		            // nothing.
    		            float x=event.getX();
    					if((x<(StartX-20)) && Moved==false)
    		                {
    				    // Stepping forward from the last column wraps to 0; in a 26-letter row, 25
    				    // goes to 0.
    				    if (CurPos!=Imgid[Language].length-1)
    		              {
    		                		Moved=true;   
    		                		CurPos++;    	
    							letterView.invalidate();    
    		              }
    							else
    							{
    		                		Moved=true;   
    		                		CurPos=0;   
    		                		letterView.invalidate();   
    						}
    		              }
    					else if((x>(StartX+20)) && Moved==false)
    		              {
    						// Stepping back from 0 wraps to the row's last index; in a 33-letter
    						// row, 0 goes to 32.
    						if (CurPos!=0)
    		              {
    		                		Moved=true;    
    		                		CurPos--;    	
    							letterView.invalidate();   
    		              }
    		                else
    							{
    		                		Moved=true;   
    		                		CurPos=Imgid[Language].length-1; 
    		                		letterView.invalidate();  
    						}
    		              }
    				}
    				// MOVE and any other action return the superclass result, while DOWN and UP
    				// always report the event as handled.
    				handled = super.onTouchEvent(event);
    			}
    		return handled;
    }
    
    public void onDestroy() {
    	// Only the AdMob view is destroyed here; views from the other providers are not.
    	if (admob_adview!=null)	admob_adview.destroy();
		super.onDestroy();
	}
}
