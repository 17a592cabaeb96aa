package uz.shift.colorpicker;

public final class R {
	public static final class styleable {
		public static final int[] LineColorPicker = {
				R.attr.orientation, R.attr.colors, R.attr.selectedColorIndex
				};
		public static final int LineColorPicker_colors = 1;
		public static final int LineColorPicker_orientation = 0;
		public static final int LineColorPicker_selectedColorIndex = 2;
	};
	public static final class id {
		public static final int horizontal = 0x7f0d0043;
		public static final int vertical = 0x7f0d0044;
	};
	public static final class attr {
		public static final int colors = 0x7f01014e;
		public static final int orientation = 0x7f01014d;
		public static final int selectedColorIndex = 0x7f01014f;
	};
};
