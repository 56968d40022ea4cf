// Stand-in for the ads SDK's mediation adapter: used only as a class literal.
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
