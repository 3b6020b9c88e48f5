package me.dkzwm.smoothrefreshlayout;

public final class R {
	public static final class attr {
		/** 默认的刷新显示的样式和方式
		 */
		public static final int sr_style = 0x7f01018d;
		
		/**对应的内容view*/
		public static final int sr_content = 0x7f0101ed;
		/**阻尼系数*/
		public static final int sr_resistance = 0x7f0101ee;
		/**下拉时的阻尼系数*/
		public static final int sr_resistance_of_pull_down = 0x7f0101f0;
		/**上拉时的阻尼系数*/
		public static final int sr_resistance_of_pull_up = 0x7f0101ef;
		/**头部高度相对刷新触发高度的比例*/
		public static final int sr_ratio_of_header_height_to_refresh = 0x7f0101f2;
		/**底部高度相对于刷新触发高度的比例*/
		public static final int sr_ratio_of_footer_height_to_refresh = 0x7f0101f3;
		/**刷新view高度相对于刷新触发高度的比例*/
		public static final int sr_ratio_of_refresh_height_to_refresh = 0x7f0101f1;
		/**刷新时头部的偏移比例*/
		public static final int sr_offset_ratio_to_keep_header_while_Loading = 0x7f0101f5;
		/**刷新时底部的偏移比例*/
		public static final int sr_offset_ratio_to_keep_footer_while_Loading = 0x7f0101f6;
		/**刷新view的偏移比例*/
		public static final int sr_offset_ratio_to_keep_refresh_while_Loading = 0x7f0101f4;
		/**可以移动的刷新view的最大比例*/
		public static final int sr_can_move_the_max_ratio_of_refresh_height = 0x7f0101f7;
		/**可以移动的头部的最大比例*/
		public static final int sr_can_move_the_max_ratio_of_header_height = 0x7f0101f8;
		/**可以移动的底部的最大比例*/
		public static final int sr_can_move_the_max_ratio_of_footer_height = 0x7f0101f9;
		/**刷新view关闭的持续时间*/
		public static final int sr_duration_to_close_of_refresh = 0x7f0101fa;
		/**头部关闭的持续时间*/
		public static final int sr_duration_to_close_of_header = 0x7f0101fb;
		/**底部关闭的持续时间*/
		public static final int sr_duration_to_close_of_footer = 0x7f0101fc;
		/**回到刷新view高度的持续时间*/
		public static final int sr_duration_of_back_to_refresh_height = 0x7f0101fd;
		/**回到头部高度的持续时间*/
		public static final int sr_duration_of_back_to_header_height = 0x7f0101fe;
		/**回到底部高度的持续时间*/
		public static final int sr_duration_of_back_to_footer_height = 0x7f0101ff;
		/**是否允许刷新view保持在中间位置*/
		public static final int sr_enable_keep_refresh_view = 0x7f010201;
		/**是否允许拉动刷新*/
		public static final int sr_enable_pull_to_refresh = 0x7f010200;
		/**是否允许越界滚动*/
		public static final int sr_enable_over_scroll = 0x7f010202;
		/**是否固定内容view*/
		public static final int sr_enable_pin_content = 0x7f010203;
		/**布局的对齐方式*/
		public static final int sr_layout_gravity = 0x7f010204;
		/**刷新模式*/
		public static final int sr_mode = 0x7f010205;
		/**是否允许二楼刷新*/
		public static final int sr_enable_two_level_pull_to_refresh = 0x7f010206;
		/**空view的布局资源id*/
		public static final int sr_empty_layout = 0x7f010207;
		/**错误view的布局资源id*/
		public static final int sr_error_layout = 0x7f010208;
		/**自定义view的布局资源id*/
		public static final int sr_custom_layout = 0x7f010209;
		/**刷新view默认展示的状态*/
		public static final int sr_state = 0x7f01020a;
	}
	
	public static final class string {
		public static final int app_name = 0x7f09005d;

		public static final int sr_hours_ago = 0x7f090034;
		public static final int sr_last_update = 0x7f090035;
		public static final int sr_minutes_ago = 0x7f090039;
		public static final int sr_seconds_ago = 0x7f090044;
		public static final int sr_pull_up_to_load = 0x7f09003e;
		public static final int sr_release_to_load = 0x7f090042;
		public static final int sr_loading = 0x7f090038;
		public static final int sr_pull_down_to_refresh = 0x7f09003c;
		public static final int sr_release_to_refresh = 0x7f090043;
		public static final int sr_refreshing = 0x7f090041;
		public static final int sr_load_complete = 0x7f090036;
		public static final int sr_load_failed = 0x7f090037;
		public static final int sr_refresh_complete = 0x7f09003f;
		public static final int sr_refresh_failed = 0x7f090040;
		public static final int sr_pull_up = 0x7f09003d;
		public static final int sr_pull_down = 0x7f09003b;
		public static final int sr_no_more_data= 0x7f09003a;
	}
	
	public static final class layout {
	    public static final int sr_classic_footer = 2130968731;
	    public static final int sr_classic_header = 2130968732;
	}
	
	public static final class drawable {
		public static final int rotate_arrow_down = 2130837797;
		public static final int rotate_arrow_up = 2130837798;
	}
	
	public static final class id {
		public static final int center = 0x7f100025;
		public static final int left = 0x7f100026;
		public static final int right = 0x7f100027;
		public static final int none = 0x7f10001b;
		public static final int bottom = 0x7f10003a;
        public static final int center_horizontal = 0x7f10003b;
        public static final int center_vertical = 0x7f10003c;
        public static final int end = 0x7f10003d;
        public static final int fill_vertical = 0x7f10003e;
        public static final int start = 0x7f10003f;
        public static final int top = 0x7f100040;
        public static final int clip_horizontal = 0x7f100043;
        public static final int clip_vertical = 0x7f100044;
        public static final int fill = 0x7f100045;
        public static final int fill_horizontal = 0x7f100046;

		public static final int style_default = 0x7f100054;
		public static final int style_scale = 0x7f100055;

        public static final int both = 0x7f10005f;
        public static final int load_more = 0x7f100060;
        public static final int over_scroll = 0x7f100061;
        public static final int refresh = 0x7f100062;
        public static final int content = 0x7f100063;
        public static final int custom = 0x7f100064;
        public static final int empty = 0x7f100065;
        public static final int error = 0x7f100066;

		public static final int progressBar_footer = 0x7f100223;
		public static final int textView_footer_title = 0x7f100220;
		public static final int textView_footer_last_update = 0x7f100221;
		public static final int linearLayout_footer_text_container = 0x7f10021f;
		public static final int view_footer_rotate = 0x7f100222;

		public static final int progressBar_header = 0x7f100228;
		public static final int textView_header_title = 0x7f100225;
		public static final int textView_header_last_update = 0x7f100226;
		public static final int linearLayout_header_text_container = 0x7f100224;
		public static final int view_header_rotate = 0x7f100227;

	}
	
	public static final class dimen {
	       public static final int sr_footer_default_height = 2131362103;
	       public static final int sr_header_default_height = 2131362104;
	}
	
	public static final class styleable {
	    public static final int IRefreshView[] = new int[]{
	    	R.attr.sr_style
	    };
	    public static final int IRefreshView_sr_style = 0;

	    public static final int SmoothRefreshLayout[] = new int[] {
	      R.attr.sr_content,R.attr.sr_resistance,R.attr.sr_resistance_of_pull_up,R.attr.sr_resistance_of_pull_down,
	      R.attr.sr_ratio_of_refresh_height_to_refresh,R.attr.sr_ratio_of_header_height_to_refresh,
	      R.attr.sr_ratio_of_footer_height_to_refresh,R.attr.sr_offset_ratio_to_keep_refresh_while_Loading,
	      R.attr.sr_offset_ratio_to_keep_header_while_Loading,R.attr.sr_offset_ratio_to_keep_footer_while_Loading,
	      R.attr.sr_can_move_the_max_ratio_of_refresh_height,R.attr.sr_can_move_the_max_ratio_of_header_height,
	      R.attr.sr_can_move_the_max_ratio_of_footer_height,R.attr.sr_duration_to_close_of_refresh,
	      R.attr.sr_duration_to_close_of_header,R.attr.sr_duration_to_close_of_footer,
	      R.attr.sr_duration_of_back_to_refresh_height, R.attr.sr_duration_of_back_to_header_height,
	      R.attr.sr_duration_of_back_to_footer_height, R.attr.sr_enable_pull_to_refresh,
	      R.attr.sr_enable_keep_refresh_view, R.attr.sr_enable_over_scroll, R.attr.sr_enable_pin_content,
	      R.attr.sr_layout_gravity, R.attr.sr_mode, R.attr.sr_enable_two_level_pull_to_refresh, R.attr.sr_empty_layout,
	      R.attr.sr_error_layout, R.attr.sr_custom_layout, R.attr.sr_state
	    };
	    public static final int SmoothRefreshLayout_sr_content = 0;
	    public static final int SmoothRefreshLayout_sr_resistance = 1;
	    public static final int SmoothRefreshLayout_sr_resistance_of_pull_up = 2;
	    public static final int SmoothRefreshLayout_sr_resistance_of_pull_down = 3;
	    public static final int SmoothRefreshLayout_sr_ratio_of_refresh_height_to_refresh = 4;
	    public static final int SmoothRefreshLayout_sr_ratio_of_header_height_to_refresh = 5;
	    public static final int SmoothRefreshLayout_sr_ratio_of_footer_height_to_refresh = 6;
	    public static final int SmoothRefreshLayout_sr_offset_ratio_to_keep_refresh_while_Loading = 7;
	    public static final int SmoothRefreshLayout_sr_offset_ratio_to_keep_header_while_Loading = 8;
	    public static final int SmoothRefreshLayout_sr_offset_ratio_to_keep_footer_while_Loading = 9;
	    public static final int SmoothRefreshLayout_sr_can_move_the_max_ratio_of_refresh_height = 10;
	    public static final int SmoothRefreshLayout_sr_can_move_the_max_ratio_of_header_height = 11;
	    public static final int SmoothRefreshLayout_sr_can_move_the_max_ratio_of_footer_height = 12;
	    public static final int SmoothRefreshLayout_sr_duration_to_close_of_refresh = 13;
	    public static final int SmoothRefreshLayout_sr_duration_to_close_of_header = 14;
	    public static final int SmoothRefreshLayout_sr_duration_to_close_of_footer = 15;
	    public static final int SmoothRefreshLayout_sr_duration_of_back_to_refresh_height = 16;
	    public static final int SmoothRefreshLayout_sr_duration_of_back_to_header_height = 17;
	    public static final int SmoothRefreshLayout_sr_duration_of_back_to_footer_height = 18;
	    public static final int SmoothRefreshLayout_sr_enable_pull_to_refresh = 19;
	    public static final int SmoothRefreshLayout_sr_enable_keep_refresh_view = 20;
	    public static final int SmoothRefreshLayout_sr_enable_over_scroll = 21;
	    public static final int SmoothRefreshLayout_sr_enable_pin_content = 22;
	    public static final int SmoothRefreshLayout_sr_layout_gravity = 23;
	    public static final int SmoothRefreshLayout_sr_mode = 24;
	    public static final int SmoothRefreshLayout_sr_enable_two_level_pull_to_refresh = 25;
	    public static final int SmoothRefreshLayout_sr_empty_layout = 26;
	    public static final int SmoothRefreshLayout_sr_error_layout = 27;
	    public static final int SmoothRefreshLayout_sr_custom_layout = 28;
	    public static final int SmoothRefreshLayout_sr_state = 29;

	}
}
