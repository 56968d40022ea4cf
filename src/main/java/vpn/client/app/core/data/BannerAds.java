package vpn.client.app.core.data;

import com.google.android.gms.ads.AdView;

/** The home screen's banner ad view. */
public class BannerAds {
    /**
     * This is one shared holder. adView is null until something assigns it.
     */
    public static final BannerAds instance = new BannerAds();
    public AdView adView;
}
