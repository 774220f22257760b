package fm.jiecao.jcvideoplayer_lib;

public final class R {
  public static final class attr {
    public static final int actualImageScaleType = 0x7f0101cf;
    public static final int backgroundImage = 0x7f0101d0;
    public static final int fadeDuration = 0x7f0101c4;
    public static final int failureImage = 0x7f0101ca;
    public static final int failureImageScaleType = 0x7f0101cb;
    public static final int overlayImage = 0x7f0101d1;
    public static final int placeholderImage = 0x7f0101c6;
    public static final int placeholderImageScaleType = 0x7f0101c7;
    public static final int pressedStateOverlayImage = 0x7f0101d2;
    public static final int progressBarAutoRotateInterval = 0x7f0101ce;
    public static final int progressBarImage = 0x7f0101cc;
    public static final int progressBarImageScaleType = 0x7f0101cd;
    public static final int retryImage = 0x7f0101c8;
    public static final int retryImageScaleType = 0x7f0101c9;
    public static final int roundAsCircle = 0x7f0101d3;
    public static final int roundBottomLeft = 0x7f0101d8;
    public static final int roundBottomRight = 0x7f0101d7;
    public static final int roundTopLeft = 0x7f0101d5;
    public static final int roundTopRight = 0x7f0101d6;
    public static final int roundWithOverlayColor = 0x7f0101d9;
    public static final int roundedCornerRadius = 0x7f0101d4;
    public static final int roundingBorderColor = 0x7f0101db;
    public static final int roundingBorderWidth = 0x7f0101da;
    public static final int viewAspectRatio = 0x7f0101c5;
  }
  public static final class color {
    public static final int mainBgs = 0x7f0f00c2;
  }
  public static final class dimen {
    public static final int jc_progress_dialog_margin_top = 0x7f0a00ba;
    public static final int jc_volume_dialog_margin_left = 0x7f0a00bb;
  }
  public static final class drawable {
    public static final int dwPrimaryBg = 0x7f0208f4;
    public static final int jc_back = 0x7f0207aa;
    public static final int jc_backward_icon = 0x7f0207ad;
    public static final int jc_click_error_selector = 0x7f0207af;
    public static final int jc_click_pause_selector = 0x7f0207b0;
    public static final int jc_click_play_selector = 0x7f0207b1;
    public static final int jc_dialog_progress = 0x7f0207b2;
    public static final int jc_dialog_progress_bg = 0x7f0207b3;
    public static final int jc_enlarge = 0x7f0207b4;
    public static final int jc_error_normal = 0x7f0207b5;
    public static final int jc_error_pressed = 0x7f0207b6;
    public static final int jc_forward_icon = 0x7f0207b7;
    public static final int jc_loading = 0x7f0207b8;
    public static final int jc_loading_bg = 0x7f0207b9;
    public static final int jc_pause_normal = 0x7f0207ba;
    public static final int jc_pause_pressed = 0x7f0207bb;
    public static final int jc_play_normal = 0x7f0207bc;
    public static final int jc_play_pressed = 0x7f0207bd;
    public static final int jc_progress = 0x7f0207be;
    public static final int jc_seek_progress = 0x7f0207bf;
    public static final int jc_seek_thumb = 0x7f0207c0;
    public static final int jc_seek_thumb_normal = 0x7f0207c1;
    public static final int jc_seek_thumb_pressed = 0x7f0207c2;
    public static final int jc_shrink = 0x7f0207c3;
    public static final int jc_title_bg = 0x7f0207c4;
    public static final int jc_volume_icon = 0x7f0207c5;
    public static final int jc_volume_progress_bg = 0x7f0207c6;
  }
  public static final class id {
    public static final int back = 0x7f10013b;
    public static final int bottom_progressbar = 0x7f100a28;
    public static final int center = 0x7f100038;
    public static final int centerCrop = 0x7f10005b;
    public static final int centerInside = 0x7f10005c;
    public static final int cover = 0x7f1009e3;
    public static final int current = 0x7f100a22;
    public static final int duration_image_tip = 0x7f100a2a;
    public static final int duration_progressbar = 0x7f100a2d;
    public static final int fitCenter = 0x7f10005d;
    public static final int fitEnd = 0x7f10005e;
    public static final int fitStart = 0x7f10005f;
    public static final int fitXY = 0x7f100060;
    public static final int focusCrop = 0x7f100061;
    public static final int fullscreen = 0x7f100a25;
    public static final int layout_bottom = 0x7f100a21;
    public static final int layout_top = 0x7f100a26;
    public static final int loading = 0x7f10079c;
    public static final int none = 0x7f10001f;
    public static final int progress = 0x7f100a23;
    public static final int start = 0x7f10004a;
    public static final int surface_container = 0x7f100a20;
    public static final int thumb = 0x7f100a27;
    public static final int title = 0x7f1000ac;
    public static final int total = 0x7f100a24;
    public static final int tv_current = 0x7f100a2b;
    public static final int tv_duration = 0x7f100a2c;
    public static final int volume_progressbar = 0x7f100a2e;
  }
  public static final class layout {
    public static final int jc_layout_base = 0x7f0402bb;
    public static final int jc_layout_standard = 0x7f0402bc;
    public static final int jc_progress_dialog = 0x7f0402bd;
    public static final int jc_volume_dialog = 0x7f0402be;
  }
  public static final class string {
    public static final int no_url = 0x7f090042;
    public static final int tips_not_wifi = 0x7f090043;
    public static final int tips_not_wifi_cancel = 0x7f090044;
    public static final int tips_not_wifi_confirm = 0x7f090045;
  }
  public static final class style {
    public static final int jc_popup_toast_anim = 0x7f0b01ec;
    public static final int jc_style_dialog_progress = 0x7f0b01ed;
    public static final int jc_vertical_progressBar = 0x7f0b01ee;
  }
  public static final class styleable {
  }
}
