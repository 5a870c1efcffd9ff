/*
 * Main input screen: a spinner picks the starting unit, the matching input fields are shown, and
 * the convert button packs the entered text into extras for ConvertedActivity. A click counter on
 * the same button shows an interstitial on every second press. When a network is connected at
 * creation, a banner and one interstitial are requested; otherwise neither ad appears. Each
 * creation also records a launch for the rating prompt.
 */
package com.dornelin;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {

    Spinner unitSpinner;
    EditText feetInput,inchesInput,meterInput,centimeterInput;
    Button convertButton;
    /**
     * Null until the load callback delivers an ad, and set to null again if the load fails;
     * showInterstitialAd does nothing while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Starts at 0 for each activity instance; only the convert handler changes it.
     */
    int clickCount;
    int adCounter =0;
    private AdView adView;

    /**
     * Returns true only when the active network is connected-or-connecting and is also available
     * and connected.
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

    public void showInterstitialAd() {

        if (interstitialAd != null) {
            interstitialAd.show(MainActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.mainLayoutId);

        // Every creation of this activity counts as one launch, and the rating dialog may open on
        // top of this screen.
        AppRater.trackLaunch(this);

        unitSpinner=findViewById(IdResources.unitSpinnerId);
        feetInput=findViewById(IdResources.feetInputId);
        inchesInput=findViewById(IdResources.inchesInputId);
        meterInput=findViewById(IdResources.meterInputId);
        centimeterInput=findViewById(IdResources.centimeterInputId);
        convertButton=findViewById(IdResources.convertButtonId);

        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter moves before the input checks, so presses rejected for empty input
                // still count: the first press goes 0 → 1, the second shows the ad and resets to
                // 0, and the third goes 0 → 1 again.
                if (clickCount == 1) {
                    showInterstitialAd();
                    clickCount = 0;
                } else {
                    clickCount++;
                }

                Intent intent;
                // The selected item's text decides which fields are read; the compared strings
                // must match the unit array entries exactly, and anything else is treated as
                // meters.
                String selectedUnit=unitSpinner.getSelectedItem().toString();

                if(selectedUnit.equals("Feet + Inches")){
                    // Either field alone is enough; ConvertedActivity turns the empty one into 0.
                    if(feetInput.getText().toString().isEmpty() && inchesInput.getText().toString().isEmpty()){
                        Toast.makeText(MainActivity.this, "No Input", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent = new Intent(MainActivity.this, ConvertedActivity.class);
                    // The extra keys "text", "f", "i", "c" and "m" are the ones ConvertedActivity
                    // reads back.
                    intent.putExtra("text",selectedUnit);
                    intent.putExtra("f",feetInput.getText().toString());
                    intent.putExtra("i",inchesInput.getText().toString());
                }
                else if(selectedUnit.equals("Centimeter")){
                    if(centimeterInput.getText().toString().isEmpty()){
                        Toast.makeText(MainActivity.this, "No Input", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent=new Intent(MainActivity.this, ConvertedActivity.class);
                    intent.putExtra("text",selectedUnit);
                    intent.putExtra("c",centimeterInput.getText().toString());
                }
                else {
                    if(meterInput.getText().toString().isEmpty()){
                        Toast.makeText(MainActivity.this, "No Input", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent=new Intent(MainActivity.this,ConvertedActivity.class);
                    intent.putExtra("text",selectedUnit);
                    intent.putExtra("m",meterInput.getText().toString());
                }
                startActivity(intent);
            }
        });


        // Entries come from the unit array resource, shown with the custom item layout and the
        // platform's dropdown layout.
        ArrayAdapter spinnerAdapter = ArrayAdapter.createFromResource(getApplication(), ArrayResources.unitsArray, LayoutResources.spinnerItemLayoutId);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(spinnerAdapter);

        adView=findViewById(IdResources.adViewId);
        // The availability check runs once here, so a connection gained later brings no ads to
        // this screen.
        if (isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);

            MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Reuses the banner's AdRequest; on failure the field is set to null, which keeps
            // showInterstitialAd a no-op.
            InterstitialAd.load(MainActivity.this, getString(StringResources.interstitialAdUnitId), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("TAG", loadAdError.getMessage());
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    Log.e("TAG", "onAdLoaded");
                }
            });
        }

        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Visibility goes by position while the click handler goes by text, so position 0
                // must be the feet-and-inches entry and position 1 the centimeter entry.
                if(position==0){
                    feetInput.setVisibility(View.VISIBLE);
                    inchesInput.setVisibility(View.VISIBLE);
                    centimeterInput.setVisibility(View.GONE);
                }
                else if (position==1){
                    feetInput.setVisibility(View.GONE);
                    inchesInput.setVisibility(View.GONE);
                    centimeterInput.setVisibility(View.VISIBLE);
                }
                else{
                    feetInput.setVisibility(View.GONE);
                    inchesInput.setVisibility(View.GONE);
                    centimeterInput.setVisibility(View.GONE);
                    meterInput.setVisibility(View.VISIBLE);
                    // The meter branch returns here so that the shared line below, which hides
                    // meterInput for the other two positions, is skipped.
                    return;
                }
                meterInput.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
