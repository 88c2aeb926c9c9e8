package com.dranevia.views.ripplebutton;

public final class R {

  /** Color definitions. */
  public static final class color {

    public static final int rippelColor = 0x7f0e0041;
  }

  /** Attribute declarations. */
  public static final class attr {

    public static final int mrl_rippleAlpha = 0x7f010067;

    public static final int mrl_rippleBackground = 0x7f01006b;

    public static final int mrl_rippleColor = 0x7f010064;

    public static final int mrl_rippleDelayClick = 0x7f01006c;

    public static final int mrl_rippleDimension = 0x7f010065;

    public static final int mrl_rippleDuration = 0x7f010068;

    public static final int mrl_rippleFadeDuration = 0x7f010069;

    public static final int mrl_rippleHover = 0x7f01006a;

    public static final int mrl_rippleInAdapter = 0x7f01006e;

    public static final int mrl_rippleOverlay = 0x7f010066;

    public static final int mrl_ripplePersistent = 0x7f01006d;

    public static final int mrl_rippleRoundedCorners = 0x7f01006f;

    public static final int rv_alpha = 0x7f010077;

    public static final int rv_centered = 0x7f01007c;

    public static final int rv_color = 0x7f01007b;

    public static final int rv_framerate = 0x7f010078;

    public static final int rv_rippleDuration = 0x7f010079;

    public static final int rv_ripplePadding = 0x7f01007e;

    public static final int rv_type = 0x7f01007d;

    public static final int rv_zoom = 0x7f01007f;

    public static final int rv_zoomDuration = 0x7f01007a;

    public static final int rv_zoomScale = 0x7f010080;
  }

  /** View id definitions. */
  public static final class id {

    public static final int doubleRipple = 0x7f0f002f;

    public static final int rectangle = 0x7f0f0030;

    public static final int simpleRipple = 0x7f0f0031;
  }

  /** Resource IDs for XML attributes. */
  public static final class styleable {

    public static final int MaterialRippleLayout_mrl_rippleAlpha = 0x00000003;

    public static final int MaterialRippleLayout_mrl_rippleBackground = 0x00000007;

    public static final int MaterialRippleLayout_mrl_rippleColor = 0x00000000;

    public static final int MaterialRippleLayout_mrl_rippleDelayClick = 0x00000008;

    public static final int MaterialRippleLayout_mrl_rippleDimension = 0x00000001;

    public static final int MaterialRippleLayout_mrl_rippleDuration = 0x00000004;

    public static final int MaterialRippleLayout_mrl_rippleFadeDuration = 0x00000005;

    public static final int MaterialRippleLayout_mrl_rippleHover = 0x00000006;

    public static final int MaterialRippleLayout_mrl_rippleInAdapter = 0x0000000a;

    public static final int MaterialRippleLayout_mrl_rippleOverlay = 0x00000002;

    public static final int MaterialRippleLayout_mrl_ripplePersistent = 0x00000009;

    public static final int MaterialRippleLayout_mrl_rippleRoundedCorners = 0x0000000b;

    public static final int RippleView_rv_alpha = 0x00000000;

    public static final int RippleView_rv_centered = 0x00000005;

    public static final int RippleView_rv_color = 0x00000004;

    public static final int RippleView_rv_framerate = 0x00000001;

    public static final int RippleView_rv_rippleDuration = 0x00000002;

    public static final int RippleView_rv_ripplePadding = 0x00000007;

    public static final int RippleView_rv_type = 0x00000006;

    public static final int RippleView_rv_zoom = 0x00000008;

    public static final int RippleView_rv_zoomDuration = 0x00000003;

    public static final int RippleView_rv_zoomScale = 0x00000009;

    public static final int[] MaterialRippleLayout = {
        0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a,
        0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f
    };

    public static final int[] RippleView = {
        0x7f010077, 0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d,
        0x7f01007e, 0x7f01007f, 0x7f010080
    };
  }
}
