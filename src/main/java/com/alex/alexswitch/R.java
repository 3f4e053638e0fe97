package com.alex.alexswitch;

public final class R {
    public static final class attr {
        public static final int animationTime = 2130772273;
        public static final int buttonColor = 2130771970;
        public static final int closeColor = 2130771972;
        public static final int isOpen = 2130771980;
        public static final int openColor = 2130772031;
    }

    public static final class string {
        public static final int app_name = 2131165228;
    }

    public static final class styleable {
        public static final int ISwitch_animationTime = 4;
        public static final int ISwitch_buttonColor = 0;
        public static final int ISwitch_closeColor = 1;
        public static final int[] ISwitch = {
            R.attr.buttonColor,
            R.attr.closeColor,
            R.attr.isOpen,
            R.attr.openColor,
            R.attr.animationTime
        };
        public static final int ISwitch_isOpen = 2;
        public static final int ISwitch_openColor = 3;
    }
}
