/*
 * Shows the result of a length conversion chosen on the main screen: the starting unit arrives as
 * the "text" extra and the raw number in the "f"/"i", "c" or "m" extra. onCreate picks one of
 * three display methods, which fill primaryValue and secondaryValue while the two labels name the
 * units shown. The copy and share buttons both build the same "label = value & label = value" text
 * from whatever the four text views hold. A banner ad is requested only when a network is
 * connected at creation time.
 */
package com.dornelin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class ConvertedActivity extends AppCompatActivity {
    TextView fromLabel, toLabel, primaryValue, secondaryValue;
    private FloatingActionButton copyButton, shareButton;
    private AdView adView;

    /**
     * Runs two passes: the integer pass first, then the float pass, which writes over the same
     * views. For ordinary digit strings both succeed, so the float pass's text is what remains.
     * Example "150": primary shows 1.5; 150 / 2.54 ≈ 59.055 in, feet = (int)(59.055 / 12) = 4, and
     * Math.abs(48 - 59.055) leaves about 11.055, shown as "4ft, 11.055118in".
     */
    private void displayFromCentimeters(String centimeters){
        try {
            int value1 = Integer.parseInt(centimeters)/100;
            primaryValue.setText(value1+"");
            double x = Integer.parseInt(centimeters)/2.54;
            int feet = (int) (x/12);
            secondaryValue.setText(feet+"ft, "+Math.abs((float)(12*feet-x))+"in");
        } catch (NumberFormatException ignored) {
        }

        try {
            float value1 = Float.parseFloat(centimeters)/100;
            primaryValue.setText(value1 + "");
            double x = Float.parseFloat(centimeters)/2.54;
            int feet = (int) (x/12);
            secondaryValue.setText(feet+"ft, "+Math.abs((float)(12*feet-x)) +"in");
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Empty fields count as 0; non-empty ones go through Integer.parseInt with no catch, so they
     * must be whole numbers. Example feet "5", inches "6": meters 5 * 0.3048 + 6 * 0.0254 = 1.6764
     * and centimeters 152.4 + 15.24 = 167.64, printed with Double's default formatting.
     */
    private void displayFromFeetInches(String feet, String inches){
        if(feet.isEmpty())
            feet="0";
        if(inches.isEmpty())
            inches="0";
        double value1=(Integer.parseInt(feet)*0.3048)+(Integer.parseInt(inches)*0.0254);
        double value2=(Integer.parseInt(feet)*30.48)+(Integer.parseInt(inches)*2.54);
        primaryValue.setText(value1+"");
        secondaryValue.setText(value2+"");
    }

    /**
     * Same two-pass pattern as the centimeter method after scaling by 100. Example "2": the float
     * pass shows "200.0"; 200 / 2.54 ≈ 78.74 in gives 6 ft and about 6.74 in. A decimal such as
     * "1.5" fails the integer pass and shows 150.0 and 4 ft, about 11.055 in.
     */
    private void displayFromMeters(String meters){
        try {
            int value1 = Integer.parseInt(meters)*100;
            primaryValue.setText(value1+"");
            double x = Integer.parseInt(meters)*100/2.54;
            int feet = (int) (x/12);
            secondaryValue.setText(feet+"ft, "+Math.abs((float)(12*feet-x))+"in");
        } catch (NumberFormatException ignored) {
        }
        try {
            float value1 = Float.parseFloat(meters)*100;
            primaryValue.setText(value1 + "");
            double x = Float.parseFloat(meters)*100/2.54;
            int feet = (int) (x/12);
            secondaryValue.setText(feet+"ft, "+Math.abs((float)(12*feet-x)) +"in");
        } catch (NumberFormatException ignored) {
        }

    }

    /**
     * True only when an active network exists, reports connected-or-connecting, and is also
     * available and fully connected; a network that is still only connecting gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

            return connectivityManager.getActiveNetworkInfo().isAvailable() &&
                    connectivityManager.getActiveNetworkInfo().isConnected();
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.convertedLayoutId);

        fromLabel=findViewById(IdResources.fromLabelId);
        toLabel=findViewById(IdResources.toLabelId);
        primaryValue=findViewById(IdResources.primaryValueId);
        secondaryValue=findViewById(IdResources.secondaryValueId);
        copyButton=findViewById(IdResources.copyButtonId);
        shareButton=findViewById(IdResources.shareButtonId);

        adView=findViewById(IdResources.adViewId);
        // With no connection at creation the banner is hidden and no request is made; this
        // activity does not retry it later.
        if (isNetworkAvailable()) {
            MobileAds.initialize(ConvertedActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }

        Intent receivedIntent=getIntent();
        // The extra is compared with equals, so it must be present. The strings matched are the
        // spinner item texts MainActivity sends, and any other value, including the meter entry,
        // falls to the last branch, which reads "m".
        String selectedUnit=receivedIntent.getStringExtra("text");
        if(selectedUnit.equals("Feet + Inches")){
            // For feet-and-inches input both results are metric: meters first, centimeters second.
            fromLabel.setText("Meter");
            toLabel.setText("Centimeter");
            displayFromFeetInches(receivedIntent.getStringExtra("f"),receivedIntent.getStringExtra("i"));
        }
        else if(selectedUnit.equals("Centimeter")){
            fromLabel.setText("Meter");
            toLabel.setText("Feet+Inches");
            displayFromCentimeters(receivedIntent.getStringExtra("c"));

        } else{
            fromLabel.setText("Centimeter");
            toLabel.setText("Feet+Inches");
            displayFromMeters(receivedIntent.getStringExtra("m"));
        }

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text, e.g. "Meter = 1.5 & Feet+Inches = 4ft, 11.055118in", is rebuilt
                // from the current view text, not from the parsed numbers.
                ClipData clip=ClipData.newPlainText("Copy",fromLabel.getText().toString()+" = "+primaryValue.getText().toString()+" & "+toLabel.getText().toString()+" = "+secondaryValue.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);

                String sharingContent= fromLabel.getText().toString()+" = "+primaryValue.getText().toString()+" & "+toLabel.getText().toString()+" = "+secondaryValue.getText().toString();
                intent.putExtra(Intent.EXTRA_TEXT, sharingContent);
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.setType("text/plain");

                final PackageManager pm = getPackageManager();
                final Intent mainIntent = new Intent(Intent.ACTION_SEND);
                mainIntent.setType("text/plain");
                final Intent openInChooser = Intent.createChooser(intent, "Share via");

                // Every activity that accepts plain-text ACTION_SEND is scanned, and packages are
                // matched by substring of their name, not by equality.
                List<ResolveInfo> resInfo = pm.queryIntentActivities(mainIntent, 0);
                List<Intent> intentList = new ArrayList<>();

                for (int i = 0; i < resInfo.size(); i++) {
                    ResolveInfo ri = resInfo.get(i);
                    String packageName = ri.activityInfo.packageName;

                    if (packageName.contains("com.google.android.gm")) {
                        intent.setPackage(packageName);
                    } else if (packageName.contains("com.whatsapp") || packageName.contains("com.google.android.apps.plus") || packageName.contains("twitter") || packageName.contains("facebook")) {
                        Intent intent1 = new Intent();
                        intent1.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                        intent1.setAction(Intent.ACTION_SEND);
                        intent1.setType("text/plain");
                        intent1.putExtra(Intent.EXTRA_TEXT, sharingContent);
                        intent1.putExtra(Intent.EXTRA_SUBJECT, "Try this app");
                        intentList.add(new LabeledIntent(intent1, packageName, ri.loadLabel(pm), ri.icon));
                    }
                }

                // EXTRA_INITIAL_INTENTS adds those copies to the chooser as extra entries ahead of
                // its normal list.
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new LabeledIntent[intentList.size()]));

                startActivity(openInChooser);
            }
        });
    }
}
