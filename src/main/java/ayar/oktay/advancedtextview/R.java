package ayar.oktay.advancedtextview;

public final class R {
    public static final class attr {
        /**  Whether to use auto fit functionality
         */
        public static final int autoFit = 0x7f01002f;
        public static final int countingText = 0x7f010031;
        public static final int countingText_endValue = 0x7f010033;
        public static final int countingText_format = 0x7f010036;
        public static final int countingText_increment = 0x7f010035;
        public static final int countingText_interval = 0x7f010034;
        public static final int countingText_startValue = 0x7f010032;
        public static final int expandText = 0x7f010025;
        /**  Expand text color 
         */
        public static final int expandTextColor = 0x7f010026;
        public static final int expandTextPosition = 0x7f010027;
        public static final int expandTextSize = 0x7f010028;
        public static final int expandText_margin = 0x7f010029;
        public static final int expandText_marginBottom = 0x7f01002d;
        public static final int expandText_marginLeft = 0x7f01002a;
        public static final int expandText_marginRight = 0x7f01002b;
        public static final int expandText_marginTop = 0x7f01002c;
        public static final int expandable = 0x7f010024;
        public static final int font = 0x7f010022;
        public static final int fontFile = 0x7f010023;
        public static final int justifyText = 0x7f010021;
        public static final int minTextSize = 0x7f010030;
        /**  Ellipsize
         */
        public static final int expandEllipsize = 0x7f01002e;
    }

    public static final class string {
        public static final int app_name = 0x7f090067;
    }

    public static final class styleable {
        public static final int AdvancedTextView_autoFit = 14;
        public static final int AdvancedTextView_countingText = 16;
        public static final int AdvancedTextView_countingText_endValue = 18;
        public static final int AdvancedTextView_countingText_format = 21;
        public static final int AdvancedTextView_countingText_increment = 20;
        public static final int AdvancedTextView_countingText_interval = 19;
        public static final int AdvancedTextView_countingText_startValue = 17;
        public static final int AdvancedTextView_expandEllipsize = 13;
        public static final int AdvancedTextView_expandText = 4;
        public static final int AdvancedTextView_expandTextColor = 5;
        public static final int AdvancedTextView_expandTextPosition = 6;
        public static final int AdvancedTextView_expandTextSize = 7;
        public static final int AdvancedTextView_expandText_margin = 8;
        public static final int AdvancedTextView_expandText_marginBottom = 12;
        public static final int AdvancedTextView_expandText_marginLeft = 9;
        public static final int AdvancedTextView_expandText_marginRight = 10;
        public static final int AdvancedTextView_expandText_marginTop = 11;
        public static final int AdvancedTextView_expandable = 3;
        public static final int AdvancedTextView_font = 1;
        public static final int AdvancedTextView_fontFile = 2;
        public static final int AdvancedTextView_justifyText = 0;
        public static final int AdvancedTextView_minTextSize = 15;
        public static final int[] AdvancedTextView = new int[]{
                0x7F010021,
                0x7F010022,
                0x7F010023,
                0x7F010024,
                0x7F010025,
                0x7F010026,
                0x7F010027,
                0x7F010028,
                0x7F010029,
                0x7F01002A,
                0x7F01002B,
                0x7F01002C,
                0x7F01002D,
                0x7F01002E,
                0x7F01002F,
                0x7F010030,
                0x7F010031,
                0x7F010032,
                0x7F010033,
                0x7F010034,
                0x7F010035,
                0x7F010036
        };
    }

    public static final class layout {
        public static final int layout_expand_text = 0x7f040031;
    }

    public static final class id {
        public static final int aller_bold = 0x7f0e0018;
        public static final int aller_bold_italic = 0x7f0e0019;
        public static final int aller_display = 0x7f0e001a;
        public static final int aller_light = 0x7f0e001b;
        public static final int aller_light_italic = 0x7f0e001c;
        public static final int aller_regular = 0x7f0e001d;
        public static final int amatic_bold = 0x7f0e001e;
        public static final int amatic_regular = 0x7f0e001f;
        public static final int bebas = 0x7f0e0020;
        public static final int capture = 0x7f0e0021;
        public static final int caviar_dreams = 0x7f0e0022;
        public static final int caviar_dreams_bold = 0x7f0e0023;
        public static final int caviar_dreams_bold_italic = 0x7f0e0024;
        public static final int caviar_dreams_italic = 0x7f0e0025;
        public static final int droid_sans = 0x7f0e0026;
        public static final int droid_sans_bold = 0x7f0e0027;
        public static final int journal = 0x7f0e0028;
        public static final int none = 0x7f0e0013;
        public static final int open_sans_bold = 0x7f0e0029;
        public static final int open_sans_bold_italic = 0x7f0e002a;
        public static final int open_sans_italic = 0x7f0e002b;
        public static final int open_sans_light = 0x7f0e002c;
        public static final int open_sans_light_italic = 0x7f0e002d;
        public static final int open_sans_regular = 0x7f0e002e;
        public static final int pacifico = 0x7f0e002f;
        public static final int roboto_bold = 0x7f0e0030;
        public static final int roboto_bold_italic = 0x7f0e0031;
        public static final int roboto_italic = 0x7f0e0032;
        public static final int roboto_light = 0x7f0e0033;
        public static final int roboto_light_italic = 0x7f0e0034;
        public static final int roboto_medium = 0x7f0e0035;
        public static final int roboto_medium_italic = 0x7f0e0036;
        public static final int roboto_regular = 0x7f0e0037;
        public static final int left = 0x7f0e0039;
        public static final int center = 0x7f0e0038;
        public static final int right = 0x7f0e003a;
        public static final int comma = 0x7f0e003b;
        public static final int commaWithZeros = 0x7f0e003c;
        public static final int dot = 0x7f0e003d;
        public static final int dotWithZeros = 0x7f0e003e;
    }
}
