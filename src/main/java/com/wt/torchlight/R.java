package com.wt.torchlight;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int ic_launcher_flashlight=0x7f020002;
        public static final int light_back=0x7f020003;
        public static final int sos_off=0x7f020004;
        public static final int sos_on=0x7f020005;
        public static final int torch_off=0x7f020006;
        public static final int torch_on=0x7f020007;
        public static final int twinkle_off=0x7f020008;
        public static final int twinkle_on=0x7f020009;
    }
    public static final class id {
        public static final int brightLayout=0x7f050003;
        public static final int light_back_btn=0x7f050004;
        public static final int sos_light=0x7f050002;
        public static final int torch_light=0x7f050000;
        public static final int twinkle_light=0x7f050001;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int screenbright=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
