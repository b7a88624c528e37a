package miuix.folme;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int miuix_folme_color_touch_tint;
        public static final int miuix_folme_color_touch_tint_dark;

        private color() {
        }

        static {
            miuix_folme_color_touch_tint = 1879441867;
            miuix_folme_color_touch_tint_dark = 1879441868;
        }
    }

    public static final class id {
        public static final int miuix_animation_tag_foreground_color = 1879703888;
        public static final int miuix_animation_tag_init_layout = 1879703889;
        public static final int miuix_animation_tag_is_dragging = 1879703890;
        public static final int miuix_animation_tag_listview_pos = 1879703891;
        public static final int miuix_animation_tag_set_height = 1879703892;
        public static final int miuix_animation_tag_set_width = 1879703893;
        public static final int miuix_animation_tag_touch_listener = 1879703894;

        private id() {
        }
    }
}
