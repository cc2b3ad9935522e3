/*
 * Maps an integer style code from BORDER_0 to BORDER_9 to a Swing Border built through
 * BorderFactory and keeps it for later retrieval. The constructor delegates to setBorder, each
 * setBorder call replaces the stored border, and getBorder returns whatever the last call
 * produced.
 */
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class MistyChartBorder {
	public static final int BORDER_0 = 0;
	public static final int BORDER_1 = 1;
	public static final int BORDER_2 = 2;
	public static final int BORDER_3 = 3;
	public static final int BORDER_4 = 4;
	public static final int BORDER_5 = 5;
	public static final int BORDER_6 = 6;
	public static final int BORDER_7 = 7;
	public static final int BORDER_8 = 8;
	public static final int BORDER_9 = 9;

	private Border border = null;

	protected MistyChartBorder(int type, Color color, int thickness) {
		setBorder(type, color, thickness);
	}

	/**
	 * Codes outside 0 to 9 leave the border null. Only codes 1 and 6 read thickness. Codes 7 and 8
	 * call color.darker(), so they need a non-null color.
	 */
	protected void setBorder(int type, Color color, int thickness) {
		switch (type) {
			case BORDER_0:
				border = BorderFactory.createEmptyBorder();
				break;
			case BORDER_1:
				// Nests four layers, from the outside in: a gray line, a raised bevel, a colored
				// line at half the thickness and a lowered bevel. Integer division means thickness
				// 5 gives a 2-pixel colored line and thickness 1 gives none.
				border = BorderFactory.createCompoundBorder(
					BorderFactory.createCompoundBorder(
						BorderFactory.createLineBorder(Color.gray,thickness),
						BorderFactory.createRaisedBevelBorder()),
					BorderFactory.createCompoundBorder(
						BorderFactory.createLineBorder(color,thickness/2),
						BorderFactory.createLoweredBevelBorder()));
				break;
			case BORDER_2:
				border = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.gray,color);
				break;
			case BORDER_3:
				border = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.gray,color);
				break;
			case BORDER_4:
				border = BorderFactory.createBevelBorder(BevelBorder.RAISED);
				break;
			case BORDER_5:
				border = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
				break;
			case BORDER_6:
				border = BorderFactory.createLineBorder(color,thickness);
				break;
			case BORDER_7:
				border = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,color.darker(),color.brighter());
				break;
			case BORDER_8:
				border = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED,color.brighter(),color.darker());
				break;
			case BORDER_9:
				// The matte is fixed at 2 pixels on every side, whatever thickness is passed.
				border = BorderFactory.createMatteBorder(2,2,2,2,color);
				break;
			default:
				border = null;
		}

	}

	protected Border getBorder() {
		return border;
	}
}
