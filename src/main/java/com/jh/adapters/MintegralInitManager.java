/*
 * Lazily creates one shared manager that configures and starts the Mintegral (MBridge) SDK.
 * initPlatforSDK moves init onto the main thread, initMtgSDK applies EEA consent before init, and
 * the SDK result goes to the base manager's success and failure hooks. updatePrivacyStates
 * separately pushes the age-restriction flag as COPPA status.
 */
package com.jh.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.common.common.AppContextProvider;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.Map;

public class MintegralInitManager extends BaseSdkManager {

    private static volatile MintegralInitManager instance;
    private MBridgeSDK mBridgeSDK;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls create only one
     * instance.
     */
    public static MintegralInitManager getInstance() {
        if (instance == null) {
            synchronized (MintegralInitManager.class) {
                if (instance == null) {
                    instance = new MintegralInitManager();
                }
            }
        }

        return instance;
    }

    private MintegralInitManager() {
        TAG = "MintegralInitManager ";
        // The SDK handle is fetched once here; setBridgeSDK can replace it.
        mBridgeSDK =  MBridgeSDKFactory.getMBridgeSDK();
    }

    /**
     * MTG的初始化----初始化的过程，加上是否GDPR验证
     */
    private void initMtgSDK(Context context){

        //设置用户官方API合规提供的用户隐私信息
        boolean isLocationEea = m.ConsentManager.getInstance().isLocationEea(context);
        boolean allowPersonalAds = m.ConsentManager.getInstance().isAllowPersonalAds(context);
        // Consent is set only for EEA users, with 1 on both calls if personal ads are allowed and
        // 0 otherwise; outside the EEA neither call is made.
        if (isLocationEea) {
            if(allowPersonalAds){
                mBridgeSDK.setUserPrivateInfoType(context, "authority_all_info", 1);
                mBridgeSDK.setConsentStatus(context, 1);
            }else{
                mBridgeSDK.setUserPrivateInfoType(context, "authority_all_info", 0);
                mBridgeSDK.setConsentStatus(context, 0);
            }
        }
        //===============MTG的初始化
        Map<String, String> configurationMap = mBridgeSDK.getMBConfigurationMap(FIRSTID, SECONDID);
        mBridgeSDK.init(configurationMap, context, new SDKInitStatusListener() {
            @Override
            public void onInitFail(String errorMsg) {
                // The error text is kept in initErrorMsg before the failure hook runs.
                initErrorMsg = errorMsg;
                OnInitFaile(errorMsg);
            }

            @Override
            public void onInitSuccess() {
                OnInitSuccess("");
            }
        });
    }

    @Override
    public void initPlatforSDK(Context ctx) {

        //判断当前是否在主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {

            initMtgSDK(ctx);
        } else {
            new Handler(Looper.getMainLooper()).post( new Runnable() {
                @Override
                public void run() {
                    initMtgSDK(ctx);
                }
            });
        }
    }

    public void setBridgeSDK(MBridgeSDK mBridgeSDK) {
        this.mBridgeSDK = mBridgeSDK;
    }

    public void setChildDirected(boolean isHelpChild,Context context){
        if(context!=null){
            // Uses the factory's SDK instead of mBridgeSDK; a null context skips the update.
            MBridgeSDKFactory.getMBridgeSDK().setCoppaStatus(context,isHelpChild);
        }
    }

    @Override
    public void updatePrivacyStates() {
        setChildDirected(m.AgeRestrictionHelper.isAgeRestrictedUser(), AppContextProvider.getAppContext());
    }
}
