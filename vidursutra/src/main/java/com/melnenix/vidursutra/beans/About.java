/*
 * Builds and shows a modal about dialog for the calling Activity. It reads the app's version name,
 * icon and label from the PackageManager, inflates an about layout whose text view uses a font
 * loaded from the assets, fills it with fixed text, and shows it in a light-themed AlertDialog
 * titled with the app name and version. A failed package lookup leaves the "unknown" defaults in
 * place. If inflation fails, a bare TextView is used instead, so the dialog still appears.
 */
package com.melnenix.vidursutra.beans;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.InflateException;
import android.view.View;
import android.widget.TextView;

import com.melnenix.vidurniti.R;

public class About {

	/**
	 * okButtonText labels the dialog's only button, and its null listener means a tap simply
	 * closes the dialog. The suppressed deprecation covers getColor(int) and the Holo theme
	 * constant.
	 */
	@SuppressWarnings("deprecation")
	public static void show(Activity activity, String aboutString, String okButtonText) { 
		// These are fallbacks for the title and icon; any value read before a lookup throws is
		// kept, and the rest stay at these defaults.
		String versionNumber = "unknown"; 
		Drawable icon = null; 
		String appName = "unknown";

		PackageManager pm;

		try { 
			pm = activity.getPackageManager(); 
			versionNumber = pm.getPackageInfo(activity.getPackageName(), 0).versionName; 
			icon = pm.getApplicationIcon(activity.getPackageName()); 
			ApplicationInfo ai = pm.getApplicationInfo(activity.getPackageName(), 0); 
			appName =  (String) pm.getApplicationLabel(ai); 
			if (appName == null) { 
				appName = "unknown"; 
			} 
		} catch(PackageManager.NameNotFoundException e) { 
		} 

		// Loaded from the assets folder on every call, not cached.
		Typeface gujaratifont = Typeface.createFromAsset(activity.getAssets(), "BGOT.TTF");

		View aboutView = null; 
		TextView tvAbout = null; 
		try { 
			// Inflated with no parent because AlertDialog.setView attaches it to the dialog later.
			aboutView = activity.getLayoutInflater().inflate( 
					R.layout.ca_tutortutor_about, null); 

			tvAbout = (TextView) aboutView.findViewById(R.id.ca_tutortutor_aboutText); 
			tvAbout.setTypeface(gujaratifont);

		} catch (InflateException ine) { 
			// On inflation failure the plain TextView becomes the whole dialog content, so the
			// later calls on tvAbout still have a view to act on.
			tvAbout = new TextView(activity); 
			aboutView = tvAbout; 
		}  

		// Text is encoded for the bundled Gujarati font
		String aboutText = "\nr\u00f0\u00cbwh Lker\u00edk S\u00f0Lk{kt \u00e7knw W\u00c3k\u00deku\u00f8ke Au. hkus \u00e7khkusLkk \u00d4\u00deM\u00edk S\u00f0Lk{kt r\u00f0\u00cbwh Lker\u00edk hkus Lk\u00f0e ykt\u00edkh [u\u00edkLkk yk\u00c3ku Au. \u00bcws {tr\u00cbhLkk Mk. \u00fek\u2020e Mkq\u00deo\u00abfk\u00fe yk[k\u00deo \u00eekhk Mkt\u00c3kkr\u00cb\u00edk r\u00f0\u00cbwhLker\u00edk f\u0160\u00fdfk  yk\u00f0\u00edke fX\u00fdkE{kt yLkuf W\u00c3kk\u00de \u00e7k\u00edkk\u00f0Lkkhe Au yLku su Mk{\u00deu su\u00f0wt \u00f0\u00edkoLk fh\u00f0kLkwt nku\u00de \u00edkuLku {kxu hkn \u00e7k\u00edkk\u00f0Lkkh Au. M\u00f0kr{Lkkhk\u00de\u00fd \u00bc\u00f8k\u00f0kLku r\u00f0\u00cbwhLker\u00edk \u00cbhuf \u00c4{o\u00abu{eLku \u00f0kt[\u00f0kLke \u00bekMk \u00bc\u00f7k{\u00fd fhe Au fkh\u00fd fu \u00edkuLkwt \u00f0kt[Lk yLku \u00ae[\u00edk\u00f0Lk fh\u00f0k\u00dake \u00d4\u00de\u00c2\u00f5\u00edkLku MktMkkh{kt yLku \u00cbunLku yt\u00edku Mkw\u00bee \u00dak\u00f0kLkku yLkuhku y\u00f0Mkh {\u00a4u Au. M\u00f0kr{Lkkhk\u00de\u00fd Mkt\u00ab\u00cbk\u00de{kt \u00abrMk\u00d8 \u00bcws {tr\u00cbh Lkk Mkq\u00deo\u00abfk\u00fe yk[k\u00deo M\u00f0k{eyu r\u00f0\u00cbwh Lker\u00edk f\u0160\u00fdfkLkku Mkki \u00f7kufku \u00f7k\u00bc \u00f7u, yu\u00f0k nu\u00edkw\u00dake yk yu\u00c3Mk \u00e7kLkk\u00f0e Au.\n\nr\u00f0\u00cbwh Lker\u00edk f\u0160\u00fdfkLku M\u00f0kr{Lkkhk\u00de\u00fd \u00bc\u00f8k\u00f0kLk  Mk{fk\u00f7eLk \u00e7k\u00fa\u00f1kLkt\u00cb M\u00f0k{e, {w\u00f5\u00edkkLkt\u00cb M\u00f0k{e su\u00f0k Mkt\u00edkkuyu nrh\u00bc\u00f5\u00edkku yLku Mkki \u00f7kufkuLkk rn\u00edk {kxu \u00c3kku\u00edkkLke fk\u00d4\u00de \u00bck\u00bbkk{kt \u00f8kk\u00deu\u00f7e Au. r\u00f0\u00cbwh Lker\u00edk{kt\u00dake [wtxu\u00f7 Mkq\u00bakku \u00behu\u00beh y{]\u00edk \u00f0[Lkku su\u00f0kt Au. yux\u00f7u yk yu\u00c3MkLkwt Lkk{ r\u00f0\u00cbwh Lker\u00edkLke Mkk\u00daku r\u00f0\u00cbwh Mkq\u00bak fnu\u00f0k\u00de \u00edkku \u00c3k\u00fd [k\u00f7u. r\u00f0\u00cbwh Lker\u00edk f\u0160\u00fdfk yu\u00c3Mk yLkuf \u00dew\u00f0kLkkuLku \u00bcws {tr\u00cbhLkk {k\u00e6\u00de{ \u00eekhk hksLker\u00edk yLku \u00d4\u00de\u00f0nkhLker\u00edk \u00fee\u00be\u00f0k {\u00a4\u00feu, yu\u00f0ku y{Lku r\u00f0\u00efkMk Au. yk yu\u00c3Mk\u00dake Mk\u00edMkt\u00f8kf\u00f0e\u00cd yu\u00c3MkLke {kVf \u00bcws {tr\u00cbh Lkwt yuf yLkku\u00bew \u00c3kw\u00bb\u00c3k M\u00f0kr{Lkkhk\u00de\u00fd  \u00bc\u00f8k\u00f0kLkLku y\u00c3ko\u00fd fheLku y{Lku \u00edkku Mkt\u00edkku\u00bbk Au Mkk\u00daku yk\u00c3k\u00fdk yk[k\u00deo {nkhks, {nt\u00edk M\u00f0k{e yLku Mkki Mkt\u00edkku y\u00f0~\u00de \u00abMk\u00d2k \u00dak\u00feu.\n\n";

		tvAbout.setText(aboutText); 


		// Lets the text view handle taps on any link spans and scroll its text.
		tvAbout.setMovementMethod(LinkMovementMethod.getInstance()); 
		// Applied again because the fallback TextView from the catch branch never received the
		// font.
		tvAbout.setTypeface(gujaratifont);
		tvAbout.setTextColor(activity.getResources().getColor(R.color.toolbar_background_color)); 
		// The title joins the label and version name with a space, giving "unknown unknown" when
		// no lookup succeeded.
		new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT).setTitle(appName+" "+versionNumber)
		.setIcon(icon) 
		.setPositiveButton(okButtonText, null) 
		.setView(aboutView) 
		.show(); 
	} 

}
