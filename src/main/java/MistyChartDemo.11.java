import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.print.Printable;
import java.text.NumberFormat;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelListener;

public class MistyChartDemo extends JPanel implements Printable, Runnable,
		TableModelListener {

	private int nWidth = 0;
	private int nHeight = 0;

	/**
	 * Draws the chart for the outer MistyChartDemo. It reads sizes, the gradient and value steps
	 * through mc and most other state through chart, and writes the image, label texts and
	 * prevChartType back into chart.
	 */
	static class ChartPanel extends JPanel implements MouseMotionListener,
			MouseListener, PopupMenuListener, ActionListener {
		int nX = 0;
		int nY = 0;
		int nWidth = 0;
		int nHeight = 0;

		MistyChartDemo mc;
		JTable table;

		final MistyChartDemo chart;

		/**
		 * Renders the whole chart off-screen in this order: background, grid lines and axis values
		 * for the current type, the chart itself, then the overlays, and finally one copy to the
		 * screen.
		 */
		public void paintComponent(Graphics g) {
			int x = 0;
			int y = 0;

			chart.prevChartType = chart.nChartType;

			// Without a plot line the stroke left from the previous paint is kept.
			if (chart.mPlotLine != null) {
				chart.strokePlotBrush = chart.mPlotLine.getBrush();
			}
			double nTmpXMin = 0;
			double nTmpYMin = 0;
			double nTmpX = chart.nXAxisScale;
			double nTmpY = chart.nYAxisScale;

			// Runs before anything below reads nX, nY, nWidth or nHeight.
			calcDimensions();

			// A new off-screen image the size of mc is made on every paint; everything below is
			// drawn into it and copied to this panel at the end.
			chart.imgMain = createImage(mc.getWidth(), mc.getHeight());
			chart.gMain = chart.imgMain.getGraphics();
			Graphics2D plotShape = (Graphics2D) chart.gMain;

			plotShape.setColor(chart.clrPlotBackgroundStart);
			GradientPaint gp = null;

			// set gradient paint
			switch (mc.getPlotBackgroundGradient()) {
			// Values 0 to 7 set the direction from start colour to end colour: 0 top to bottom, 1
			// bottom to top, 2 left to right, 3 right to left, 4 top-left to bottom-right, 5 and 7
			// bottom-right to top-left, and 6 swaps the colours of 4, which gives the same result
			// as 5. Any other value leaves gp null.
			case 0:
				gp = new GradientPaint((float) x, (float) y,
						chart.clrPlotBackgroundStart, (float) x, (float) y
								+ nHeight, chart.clrPlotBackgroundEnd);
				break;
			case 1:
				gp = new GradientPaint((float) x, (float) y + nHeight,
						chart.clrPlotBackgroundStart, (float) x, (float) y,
						chart.clrPlotBackgroundEnd);
				break;
			case 2:
				gp = new GradientPaint((float) x, (float) y,
						chart.clrPlotBackgroundStart, (float) x + nWidth,
						(float) y, chart.clrPlotBackgroundEnd);
				break;
			case 3:
				gp = new GradientPaint((float) x + nWidth, (float) y,
						chart.clrPlotBackgroundStart, (float) x, (float) y,
						chart.clrPlotBackgroundEnd);
				break;
			case 4:
				gp = new GradientPaint((float) x, (float) y,
						chart.clrPlotBackgroundStart, (float) x + nWidth,
						(float) y + nHeight, chart.clrPlotBackgroundEnd);
				break;
			case 5:
				gp = new GradientPaint((float) x + nWidth, (float) y + nHeight,
						chart.clrPlotBackgroundStart, (float) x, (float) y,
						chart.clrPlotBackgroundEnd);
				break;
			case 6:
				gp = new GradientPaint((float) x, (float) y,
						chart.clrPlotBackgroundEnd, (float) x + nWidth,
						(float) y + nHeight, chart.clrPlotBackgroundStart);
				break;
			case 7:
				gp = new GradientPaint((float) x + nWidth, (float) y + nHeight,
						chart.clrPlotBackgroundStart, (float) x, (float) y,
						chart.clrPlotBackgroundEnd);
				break;
			}
			plotShape.setPaint(gp);
			// The gradient spans this panel's nWidth and nHeight but the fill covers the whole
			// image sized from mc; GradientPaint is acyclic, so the area past the span takes the
			// end colour.
			plotShape.fillRect(x, y, (int) mc.getWidth(), (int) mc.getHeight());

			if (mc.getBackgroundImage() != null) {
				fillByImage(plotShape,
						new Rectangle(x, y, (int) mc.getWidth(),
								(int) mc.getHeight()), 0);
			}

			// map for axis crossing 0,0
			int xtemp = (int) xChartToScreen(nTmpXMin);
			int ytemp = (int) yChartToScreen(nTmpYMin);

			plotShape.setFont(chart.fontPlot);
			demoMessage();
			// Horizontal types (31 to 38, 61 to 63) put the categories on the y axis: one row per
			// whole step from nYMin up to nYMax - 1, labelled from column headers.
			if (chart.nChartType == 31 || chart.nChartType == 32
					|| chart.nChartType == 33 || chart.nChartType == 36
					|| chart.nChartType == 37 || chart.nChartType == 38
					|| chart.nChartType == 61 || chart.nChartType == 62
					|| chart.nChartType == 63) {
				for (int m = 0 + (int) chart.nYMin; m < (int) chart.nYMax; m += 1) {
					// for horizontal bar charts
					if (chart.mYAxis.isValueOn()) {
						plotShape.setColor(chart.mYAxis.getValueColor());
						plotShape.setFont(chart.mYAxis.getValueFont());

						String strTemp = null;

						// Zoom reads headers from column m + 1 onward; otherwise the order is
						// reversed so the last column sits at m == 0: with 5 columns, m 0 reads
						// column 4 and m 3 reads column 1. Each header must be a String and each
						// index must exist, or this throws outside the try below.
						if (chart.bZoom) {
							strTemp = (String) table.getColumnModel()
									.getColumn(m + 1).getHeaderValue();
						} else {
							strTemp = (String) table.getColumnModel()
									.getColumn(
											(table.getColumnCount() - m) - 1)
									.getHeaderValue();
						}
						// Java's % keeps the sign of the dividend, so with a step of 2 rows 1, 3
						// and 5 get labels and row 0 (-1 % 2 == -1) does not; only a step of 1
						// labels every row.
						if (((m - 1) % mc.getYAxisValueStep()) == 0)
							plotShape
									.drawString(
											strTemp,
											(int) xChartToScreen(chart.nXMin)
													- plotShape
															.getFontMetrics()
															.stringWidth(
																	strTemp)
													- 5, (int) yChartToScreen(m));
					}

					// if no horizontal grid lines do not draw them
					if (chart.bHorizontalGridLines) {
						plotShape.setStroke(chart.mHorizontalGridLine.getBrush());
						plotShape.setPaint(chart.mHorizontalGridLine.getLineColor());
						plotShape.drawLine(
								(int) nX,
								(int) yChartToScreen(m),
								(int) xChartToScreen(chart.nXMax
										+ chart.nXAxisDiv),
								(int) yChartToScreen(m));
					}
				}

				// draw x axis
				if (chart.mXAxis.isOn()) {
					plotShape.setPaint(chart.mXAxis.getLine().getLineColor());
					plotShape.setStroke(chart.mXAxis.getLine().getBrush());
					plotShape.drawLine(
							(int) nX,
							(int) yChartToScreen(0),
							(int) xChartToScreen(chart.nXMax
									+ chart.nXAxisDiv),
							(int) yChartToScreen(0));
				}
			}

			// Steps from nYMin to one step past nYMax, so nYMax is included when it falls on the
			// grid: nYMin 0, nYMax 100 and nYAxisDiv 25 give 0, 25, 50, 75, 100. nYAxisDiv must be
			// positive or the loop never ends.
			for (double m = chart.nYMin; m < chart.nYMax + chart.nYAxisDiv; m += chart.nYAxisDiv) {
				// loop for the labels and grid lines along the y axis
				// numeric labels are skipped for pie, horizontal and XY charts

				if (chart.nChartType != 31 && chart.nChartType != 32
						&& chart.nChartType != 33 && chart.nChartType != 36
						&& chart.nChartType != 37 && chart.nChartType != 38
						&& chart.nChartType != 61 && chart.nChartType != 62
						&& chart.nChartType != 63 && chart.nChartType != 11
						&& chart.nChartType != 12 && chart.nChartType != 15
						&& chart.nChartType != 71) {

					if (chart.mYAxis.isValueOn()) {
						plotShape.setColor(chart.mYAxis.getValueColor());
						plotShape.setFont(chart.mYAxis.getValueFont());
						// The value is divided by nYAxisMultiplier before formatting, so 2000 with
						// a multiplier of 1000 shows as 2; NumberFormat follows the default
						// locale, so 1500 may read "1,500".
						double dTxt1 = new Double(m
								/ (double) chart.nYAxisMultiplier);
						String strTxt1 = NumberFormat.getInstance().format(
								dTxt1);
						int nTxt1Len = plotShape.getFontMetrics()
								.stringWidth(strTxt1);
						// Orientation 2 draws the value a quarter turn counter-clockwise at (nX -
						// 5, y); the rotate and translate are undone in reverse order so later
						// drawing uses the unrotated transform.
						if (chart.mYAxis.getValueOrientation() == 2) {
							plotShape
									.translate(nX - 5, (int) yChartToScreen(m));
							plotShape.rotate(-Math.PI / 2);
							plotShape.drawString(NumberFormat.getInstance()
									.format(dTxt1), 0, 0);
							plotShape.rotate(Math.PI / 2);
							plotShape.translate(-(nX - 5),
									-(int) yChartToScreen(m));
						} else if (chart.mYAxis.getValueOrientation() == 1) {
							// Orientation 1 right-aligns the value so it ends 5 px left of nX.
							plotShape.drawString(
									NumberFormat.getInstance().format(dTxt1),
									(nX - 5)
											- plotShape.getFontMetrics()
													.stringWidth(
															NumberFormat
																	.getInstance()
																	.format(dTxt1)),
									(int) yChartToScreen(m));
						}
					}
				}

				if (chart.nChartType == 71) {
					// if no horizontal grid lines do not draw them
					if (chart.bHorizontalGridLines) {
						plotShape.setStroke(chart.mHorizontalGridLine.getBrush());
						plotShape.setPaint(chart.mHorizontalGridLine.getLineColor());
						plotShape.drawLine(
								(int) xChartToScreen(chart.nXMin),
								(int) yChartToScreen(m),
								(int) xChartToScreen(chart.nXMax),
								(int) yChartToScreen(m));
					}

					// draw x axis
					if (chart.mXAxis.isOn()) {
						plotShape.setPaint(chart.mXAxis.getLine().getLineColor());
						plotShape.setStroke(chart.mXAxis.getLine().getBrush());
						plotShape.drawLine(
								(int) xChartToScreen(chart.nXMin),
								(int) yChartToScreen(chart.nYMin),
								(int) xChartToScreen(chart.nXMax),
								(int) yChartToScreen(chart.nYMin));
					}

					if (chart.mYAxis.isValueOn()) {
						plotShape.setColor(chart.mYAxis.getValueColor());
						plotShape.setFont(chart.mYAxis.getValueFont());

						if (chart.mYAxis.getValueOrientation() == 1) {
							plotShape.drawString(
									NumberFormat.getInstance().format(m),
									(int) xChartToScreen(chart.nXMin)
											- plotShape
													.getFontMetrics()
													.stringWidth(
															NumberFormat
																	.getInstance()
																	.format(m)),
									(int) yChartToScreen(m));
						}

					}
				} else if (chart.nChartType != 13 && chart.nChartType != 14) {
					// The type here is never 13, 14 or 71; this test also keeps horizontal and pie
					// types from drawing y grid lines, since the horizontal types get theirs from
					// the row loop above.
					if (chart.nChartType != 31 && chart.nChartType != 32
							&& chart.nChartType != 33 && chart.nChartType != 36
							&& chart.nChartType != 37 && chart.nChartType != 38
							&& chart.nChartType != 61 && chart.nChartType != 62
							&& chart.nChartType != 63 && chart.nChartType != 11
							&& chart.nChartType != 12 && chart.nChartType != 15
							&& chart.nChartType != 71) {
						// if no horizontal grid lines do not draw them
						if (chart.bHorizontalGridLines) {
							// No grid line at nYMin because the x axis is drawn there; the exact
							// == holds on the first pass because m starts at nYMin.
							if (m != (double) chart.nYMin) {
								plotShape.setStroke(chart.mHorizontalGridLine.getBrush());
								plotShape.setPaint(chart.mHorizontalGridLine.getLineColor());

								// 3D types (16 to 18, 66 to 68, 76 to 78) shift grid lines right
								// by nDepth and up by nElevation so they sit on the back wall;
								// with depth 10 and elevation 8 a line at screen y 200 is drawn at
								// y 192, starting 10 px further right.
								if (chart.nChartType == 66 || chart.nChartType == 76
										|| chart.nChartType == 16 || chart.nChartType == 67
										|| chart.nChartType == 77 || chart.nChartType == 17
										|| chart.nChartType == 68 || chart.nChartType == 78
										|| chart.nChartType == 18) {

									plotShape.drawLine(
											(int) xChartToScreen((int) chart.nXMin)
													+ chart.nDepth,
											(int) yChartToScreen(m)
													- chart.nElevation,
											(int) xChartToScreen((int) chart.nXMax)
													+ chart.nDepth,
											(int) yChartToScreen(m)
													- chart.nElevation);
								} else {
									plotShape.drawLine(
											(int) xChartToScreen((int) chart.nXMin),
											(int) yChartToScreen(m),
											(int) xChartToScreen((int) chart.nXMax),
											(int) yChartToScreen(m));
								}
							}
						}

						// draw x axis
						if (chart.mXAxis.isOn()) {
							if (m == chart.nYMin) {
								plotShape.setPaint(chart.mXAxis.getLine().getLineColor());
								plotShape.setStroke(chart.mXAxis.getLine().getBrush());

								if (chart.nChartType == 66 || chart.nChartType == 76
										|| chart.nChartType == 16 || chart.nChartType == 67
										|| chart.nChartType == 77 || chart.nChartType == 17
										|| chart.nChartType == 68 || chart.nChartType == 78
										|| chart.nChartType == 18) {

									plotShape.drawLine(
											(int) nX,
											(int) yChartToScreen(chart.nYMin),
											(int) xChartToScreen((int) chart.nXMax)
													+ chart.nDepth,
											(int) yChartToScreen(chart.nYMin));
								} else {
									plotShape.drawLine(
											(int) nX,
											(int) yChartToScreen(chart.nYMin),
											(int) xChartToScreen((int) chart.nXMax),
											(int) yChartToScreen(chart.nYMin));
								}
							}
						}
					}
				} else {
					// if no horizontal grid lines do not draw them
					if (chart.bHorizontalGridLines) {
						// High-low and stock types (13, 14) draw a grid line at every step
						// including nYMin, and the x axis at value 0 rather than nYMin; the axis
						// is redrawn on each pass.
						plotShape.setStroke(chart.mHorizontalGridLine.getBrush());
						plotShape.setPaint(chart.mHorizontalGridLine.getLineColor());
						plotShape.drawLine(
								(int) xChartToScreen((int) chart.nXMin),
								(int) yChartToScreen(m),
								(int) xChartToScreen((int) chart.nXMax),
								(int) yChartToScreen(m));
					}

					// draw x axis
					if (chart.mXAxis.isOn()) {
						plotShape.setPaint(chart.mXAxis.getLine().getLineColor());
						plotShape.setStroke(chart.mXAxis.getLine().getBrush());
						plotShape.drawLine(
								(int) xChartToScreen((int) chart.nXMin),
								(int) yChartToScreen(0), (int) xChartToScreen((int) chart.nXMax),
								(int) yChartToScreen(0));
					}
				}
			}

			// High-low and stock types give each table row one slot, labelled from column 0 of
			// that row, which must hold a String.
			if (chart.nChartType == 13 || chart.nChartType == 14) {
				// set number of intervals on x axis
				int nTmpCount = nWidth / table.getRowCount();
				for (int m = 0; m < table.getRowCount(); m++) {
					if (chart.mXAxis.isValueOn()) {
						plotShape.setColor(chart.mXAxis.getValueColor());
						plotShape.setFont(chart.mXAxis.getValueFont());
						int txtWidth = plotShape.getFontMetrics()
								.stringWidth(
										(String) table.getValueAt((int) m, 0));
						if (chart.mXAxis.getValueOrientation() == 1) {
							if (((m - 1) % mc.getXAxisValueStep()) == 0)
								plotShape.drawString(
										(String) table.getValueAt((int) m, 0),
										(int) xChartToScreen((int) m) - txtWidth
												/ 2, (int) yChartToScreen(chart.nYMin)
												+ (int) (1.25 * plotShape
														.getFontMetrics().getHeight()));
						} else if (chart.mXAxis.getValueOrientation() == 2) {
							String strTmp = (String) table.getValueAt((int) m, 0);
							int txtLen = plotShape.getFontMetrics()
									.stringWidth(strTmp);
							if (((m - 1) % mc.getXAxisValueStep()) == 0) {
								plotShape.translate((int) xChartToScreen((int) m),
										(int) yChartToScreen(chart.nYMin) + txtLen);
								plotShape.rotate(-Math.PI / 2);
								plotShape.drawString(
										(String) table.getValueAt((int) m, 0), 0, 0);
								plotShape.rotate(Math.PI / 2);
								plotShape.translate(-((int) xChartToScreen((int) m)),
										-((int) yChartToScreen(chart.nYMin) + txtLen));
							}
						}
					}
					if (chart.bVerticalGridLines) {
						plotShape.setPaint(chart.mVerticalGridLine.getLineColor());
						plotShape.setStroke(chart.mVerticalGridLine.getBrush());
						// The top of each vertical grid line is nY - 2 * nHeight / nYAxisScale;
						// with nHeight 300 and scale 10 it starts 60 px above nY.
						plotShape.drawLine(
								(int) xChartToScreen((int) m),
								(int) (nY - (2 * nHeight) / nTmpY),
								(int) xChartToScreen((int) m), (int) nY + nHeight);
					}
					// draw y axis
					if (chart.mYAxis.isOn()) {
						plotShape.setPaint(chart.mYAxis.getLine().getLineColor());
						plotShape.setStroke(chart.mYAxis.getLine().getBrush());
						// nTmpY is cast to int here before dividing, so the result differs from
						// the grid lines when the scale has a fraction: with nHeight 300 and scale
						// 2.5 the grid top is nY - 240 but the axis top is nY - 300. A scale below
						// 1 makes the divisor 0 and throws ArithmeticException outside the try
						// below.
						plotShape.drawLine(
								(int) xChartToScreen(0),
								((int) nY - (2 * nHeight) / (int) nTmpY),
								(int) xChartToScreen(0), (int) nY + nHeight);
					}
				}
				// Closes the last slot with a grid line at rowCount.
				if (chart.bVerticalGridLines) {
					plotShape.setPaint(chart.mVerticalGridLine.getLineColor());
					plotShape.setStroke(chart.mVerticalGridLine.getBrush());
					plotShape.drawLine(
							(int) xChartToScreen(table.getRowCount()),
							(int) (nY - (2 * nHeight) / nTmpY),
							(int) xChartToScreen(table.getRowCount()),
							(int) nY + nHeight);
				}
			} else if (chart.nChartType == 31 || chart.nChartType == 32
					|| chart.nChartType == 33 || chart.nChartType == 36
					|| chart.nChartType == 37 || chart.nChartType == 38
					|| chart.nChartType == 61 || chart.nChartType == 62
					|| chart.nChartType == 63) {

				// The first pass finds the widest formatted value so the rotated labels can be
				// offset by that width.
				double dTmpAxisDiv = 0;
				int nTmpCount = 0;
				for (double m = chart.nXMin; m <= chart.nXMax + chart.nXAxisDiv; m += chart.nXAxisDiv) {
					double dTxt = new Double(m / (double) chart.nXAxisMultiplier);
					String strTxt = NumberFormat.getInstance().format(dTxt);
					// find what the widest point is
					if (nTmpCount < plotShape.getFontMetrics().stringWidth(
							strTxt)) {
						nTmpCount = plotShape.getFontMetrics().stringWidth(
								strTxt);
					}
				}

				// Loop to draw the line indicators on X axis and draw grid
				// lines if clicked
				for (double m = chart.nXMin; m <= chart.nXMax + 1.5
						* chart.nXAxisDiv; m += chart.nXAxisDiv) {
					// This loop runs to nXMax + 1.5 steps, so one step past nXMax still gets a
					// grid line and axis segment while the value test below stops labels at nXMax:
					// nXMin 0, nXMax 100 and step 20 give grid lines through 120 and labels
					// through 100. The extra half step absorbs rounding in the accumulated m.
					double dTxt = new Double(m / (double) chart.nXAxisMultiplier);
					String strTxt = NumberFormat.getInstance().format(dTxt);

					if (chart.mXAxis.isValueOn()) {
						if (m <= chart.nXMax) {
							plotShape.setColor(chart.mXAxis.getValueColor());
							plotShape.setFont(chart.mXAxis.getValueFont());

							// In the horizontal types orientation 1 draws the value rotated and 2
							// draws it flat, the reverse of the category branch below.
							if (chart.mXAxis.getValueOrientation() == 1) {
								int nOccur = 0;
								// Alignment 2 puts the value at the tick, 0 shifts it by half the
								// widest value and 4 by the whole width; any other alignment
								// leaves nOccur at 0, the image's left edge.
								if (chart.mXAxis.getValueAlignment() == 2) {
									nOccur = (int) xChartToScreen(m);
								} else if (chart.mXAxis.getValueAlignment() == 0) {
									nOccur = (int) (xChartToScreen(m)
											+ nTmpCount / 2);
								} else if (chart.mXAxis.getValueAlignment() == 4) {
									nOccur = (int) (xChartToScreen(m)
											+ nTmpCount);
								}

								// draw line/value id
								plotShape.translate(nOccur,
										(int) yChartToScreen(chart.nYMin)
												+ nTmpCount);
								plotShape.rotate(-Math.PI / 2);
								plotShape.drawString(strTxt, 0, 0);
								plotShape.rotate(Math.PI / 2);
								plotShape.translate(-nOccur,
										-((int) yChartToScreen(chart.nYMin) + nTmpCount));
							} else if (chart.mXAxis.getValueOrientation() == 2) {
								int nOccur = 0;
								if (chart.mXAxis.getValueAlignment() == 2) {
									nOccur = (int) xChartToScreen(m);
								} else if (chart.mXAxis.getValueAlignment() == 0) {
									nOccur = (int) (xChartToScreen(m) + nTmpCount / 2);
								} else if (chart.mXAxis.getValueAlignment() == 4) {
									nOccur = (int) (xChartToScreen(m) + nTmpCount);
								}

								plotShape.drawString(
										strTxt,
										nOccur,
										(int) yChartToScreen(chart.nYMin)
												+ (int) (1.25 * plotShape
														.getFontMetrics().getHeight()));
							}
						}
					}

					// draw grid lines
					if (chart.bVerticalGridLines) {
						plotShape.setPaint(chart.mVerticalGridLine.getLineColor());
						plotShape.setStroke(chart.mVerticalGridLine.getBrush());
						plotShape.drawLine(
								(int) xChartToScreen(m),
								(int) (nY - (2 * nHeight) / nTmpY),
								(int) xChartToScreen(m),
								(int) nY + nHeight);
					}

					// draw y axis
					if (chart.mYAxis.isOn()) {
						plotShape.setPaint(chart.mYAxis.getLine().getLineColor());
						plotShape.setStroke(chart.mYAxis.getLine().getBrush());

						plotShape.drawLine(
								(int) xChartToScreen(chart.nXMin),
								(int) (nY - (2 * nHeight) / nTmpY),
								(int) xChartToScreen(chart.nXMin), (int) nY + nHeight);
					}
				}
			} else if (chart.nChartType == 71) {
				// LOOP THROUGH NUMBERS ON X AXIS AND PUT A GRID/LINE
				for (double m = chart.nXMin; m <= chart.nXMax; m += chart.nXAxisDiv) {
					// Skips the grid line at nXMin, where the y axis is drawn.
					if (chart.bVerticalGridLines && m != chart.nXMin) {
						plotShape.setPaint(chart.mVerticalGridLine.getLineColor());
						plotShape.setStroke(chart.mVerticalGridLine.getBrush());
						plotShape.drawLine((int) xChartToScreen(m), (int) nY,
								(int) xChartToScreen(m), (int) nY + nHeight);
					}

					// draw values for axis
					if (chart.mXAxis.isValueOn()) {
						plotShape.setColor(chart.mXAxis.getValueColor());
						plotShape.setFont(chart.mXAxis.getValueFont());

						if (chart.mXAxis.getValueOrientation() == 1) {
							// Values end at their tick and sit 1.25 line heights below the lowest
							// y value.
							if (((m - 1) % mc.getXAxisValueStep()) == 0) {
								plotShape.drawString(
										NumberFormat.getInstance().format(m),
										(int) xChartToScreen(m)
												- plotShape
														.getFontMetrics()
														.stringWidth(
																NumberFormat
																		.getInstance()
																		.format(m)),
										(int) yChartToScreen(chart.nYMin)
												+ (int) (1.25 * plotShape
														.getFontMetrics().getHeight()));
							}
						}
					}
				}

				// draw y axis
				if (chart.mYAxis.isOn()) {
					plotShape.setPaint(chart.mYAxis.getLine().getLineColor());
					plotShape.setStroke(chart.mYAxis.getLine().getBrush());
					plotShape.drawLine((int) xChartToScreen(chart.nXMin),
							(int) nY, (int) xChartToScreen(chart.nXMin),
							(int) nY + nHeight);
				}
			} else if (chart.nChartType != 11 && chart.nChartType != 12
					&& chart.nChartType != 15 && chart.nChartType != 71) {
				double dTmpAxisDiv = 0;
				int nTmpCount = 0;
				// Measures the widest header among columns nXMin to nXMax; every index in that
				// range must exist in the column model.
				for (int m = (int) chart.nXMin; m < (int) chart.nXMax + 1; m++) {
					String strTemp = (String) table.getColumnModel()
							.getColumn(m).getHeaderValue();
					if (nTmpCount < plotShape.getFontMetrics().stringWidth(
							strTemp)) {
						nTmpCount = plotShape.getFontMetrics().stringWidth(
								strTemp);
					}
				}

				// Column m is labelled in the slot that starts at m - 1: with nXMin 0 and nXMax 4,
				// the headers of columns 1 to 4 go in the slots starting at 0 to 3.
				for (int m = (int) chart.nXMin + 1; m <= (int) chart.nXMax; m++) {
					int nOffset = 0;
					String strTemp = (String) table.getColumnModel()
							.getColumn(m).getHeaderValue();
					int txtLen = plotShape.getFontMetrics().stringWidth(
							strTemp);

					// width of one category slot
					int nSlotWidth;
					if (chart.nChartType == 1 || chart.nChartType == 6
							|| chart.nChartType == 21 || chart.nChartType == 26
							|| chart.nChartType == 11 || chart.nChartType == 12
							|| chart.nChartType == 15 || chart.nChartType == 13
							|| chart.nChartType == 14 || chart.nChartType == 41
							|| chart.nChartType == 56 || chart.nChartType == 46
							|| chart.nChartType == 51 || chart.nChartType == 71) {
						// Equal slots across the plot: nWidth 400 with nXMin 0 and nXMax 4 gives
						// 100 px. 3D types add nDepth, and all other types use nColumnWidth.
						nSlotWidth = nWidth / (int) (chart.nXMax - chart.nXMin);
					} else if (chart.nChartType == 66
							|| chart.nChartType == 76
							|| chart.nChartType == 16) {
						nSlotWidth = chart.nDepth
								+ (nWidth / (int) (chart.nXMax - chart.nXMin));
					} else {
						nSlotWidth = chart.nColumnWidth;
					}

					// draw values for axis
					if (chart.mXAxis.isValueOn()
							&& chart.nChartType != 56) {
						plotShape.setColor(chart.mXAxis.getValueColor());
						plotShape.setFont(chart.mXAxis.getValueFont());

						if (chart.mXAxis.getValueOrientation() == 1) {
							int nOccur = 0;
							if (chart.mXAxis.getValueAlignment() == 2) {
								nOccur = (int) xChartToScreen((int) m - 1);

								if ((chart.nChartType == 66)
										|| (chart.nChartType == 76)
										|| chart.nChartType == 16) {
									nOccur = nOccur + chart.nDepth;
								}
							} else if (chart.mXAxis.getValueAlignment() == 0) {
								// Centres the header in its slot: a 100 px slot and 40 px of text
								// start the text 30 px into the slot.
								nOccur = (int) xChartToScreen((int) m - 1)
										+ nSlotWidth / 2 - txtLen / 2;
							} else if (chart.mXAxis.getValueAlignment() == 4) {
								nOccur = (int) (xChartToScreen((int) m - 1)
										+ nSlotWidth - txtLen);
							}
							if (((m - 1) % mc.getXAxisValueStep()) == 0)
								plotShape.drawString(
										(String) table.getColumnModel()
												.getColumn((int) m)
												.getHeaderValue(),
										nOccur,
										(int) yChartToScreen(chart.nYMin)
												+ (int) (1.25 * plotShape
														.getFontMetrics().getHeight()));
						} else if (chart.mXAxis.getValueOrientation() == 2) {
							int nOccur = 0;
							if (chart.mXAxis.getValueAlignment() == 2) {
								// Rotated text reads upward from its baseline, so half the font
								// height is added to centre the glyphs on the slot start.
								nOccur = (int) xChartToScreen((int) m - 1)
										+ plotShape.getFontMetrics()
												.getHeight() / 2;

								if (chart.nChartType == 66
										|| (chart.nChartType == 76)
										|| (chart.nChartType == 16)) {
									nOccur = nOccur + chart.nDepth;
								}
							} else if (chart.mXAxis.getValueAlignment() == 0) {

								nOccur = (int) (xChartToScreen((int) m - 1)
										+ nSlotWidth / 2 + txtLen / 2
										- plotShape.getFontMetrics()
												.getHeight() / 2);

							} else if (chart.mXAxis.getValueAlignment() == 4) {
								nOccur = (int) (xChartToScreen((int) m - 1) + nSlotWidth);
							}

							// place the value only on every value step
							if (((m - 1) % mc.getXAxisValueStep()) == 0) {
								// Moving down by the text width before rotating makes the
								// upward-reading header end at the axis line.
								plotShape.translate(nOccur,
										(int) yChartToScreen(chart.nYMin)
												+ (int) txtLen);

								plotShape.rotate(-Math.PI / 2);
								plotShape.drawString(
										(String) table.getColumnModel()
												.getColumn((int) m)
												.getHeaderValue(), 0, 0);
								plotShape.rotate(Math.PI / 2);
								plotShape.translate(-nOccur,
										-((int) yChartToScreen(chart.nYMin)
												+ (int) txtLen));

							}

						}
					}

					if (chart.nChartType != 56) {
						// No grid line at the first slot, where the y axis is drawn.
						if (chart.bVerticalGridLines && m != chart.nXMin + 1.0) {
							plotShape.setStroke(chart.mVerticalGridLine.getBrush());
							plotShape.setPaint(chart.mVerticalGridLine.getLineColor());

							// if 3d bar/column chart
							if (chart.nChartType == 66
									|| (chart.nChartType == 76)
									|| chart.nChartType == 16
									|| chart.nChartType == 67
									|| (chart.nChartType == 77)
									|| (chart.nChartType == 17)
									|| chart.nChartType == 68
									|| (chart.nChartType == 78)
									|| (chart.nChartType == 18)) {
								plotShape.drawLine(
										(int) xChartToScreen((int) m - 1)
												+ chart.nDepth,
										(int) (nY - (2 * nHeight)
												/ nTmpY),
										(int) xChartToScreen((int) m - 1)
												+ chart.nDepth, (int) nY
												+ nHeight);
							} else {
								plotShape.drawLine((int) xChartToScreen((int) m - 1),
										(int) (nY - (2 * nHeight)
												/ nTmpY),
										(int) xChartToScreen((int) m - 1),
										(int) nY + nHeight);
							}
						}
					}
					// draw y axis
					if (chart.mYAxis.isOn()) {
						if (m == chart.nXMin + 1.0) {
							plotShape.setPaint(chart.mYAxis.getLine().getLineColor());
							plotShape.setStroke(chart.mYAxis.getLine().getBrush());
							plotShape.drawLine(
									(int) xChartToScreen(chart.nXMin),
									(int) (nY - (2 * nHeight) / nTmpY),
									(int) xChartToScreen(chart.nXMin),
									(int) nY + nHeight);
						}
					}
				}
				// Closes the last slot with a grid line at nXMax.
				if (chart.nChartType != 56) {
					if (chart.bVerticalGridLines) {
						plotShape.setPaint(chart.mVerticalGridLine.getLineColor());
						plotShape.setStroke(chart.mVerticalGridLine.getBrush());
						// if 3d bar/column chart
						if (chart.nChartType == 66
								|| (chart.nChartType == 76)
								|| (chart.nChartType == 16)
								|| (chart.nChartType == 67)
								|| (chart.nChartType == 77)
								|| (chart.nChartType == 17)
								|| (chart.nChartType == 68)
								|| (chart.nChartType == 78)
								|| (chart.nChartType == 18)) {
							plotShape.drawLine(
									(int) xChartToScreen((int) chart.nXMax)
											+ chart.nDepth,
									(int) (nY - (2 * nHeight)
											/ nTmpY),
									(int) xChartToScreen((int) chart.nXMax)
											+ chart.nDepth, (int) nY
											+ nHeight);
						} else {
							plotShape.drawLine(
									(int) xChartToScreen((int) chart.nXMax),
									(int) (nY - (2 * nHeight)
											/ nTmpY),
									(int) xChartToScreen((int) chart.nXMax),
									(int) nY + nHeight);
						}
					}
				}
			}

			// Make nicer chart graphics
			plotShape.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			plotShape.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);

			// Both axis labels first get the x-axis label text; the branch below replaces it only
			// when the matching label is on, and the horizontal cases in the switch swap the two
			// again.
			chart.lblYAxis.setText(chart.mXAxis.getLabelString());
			chart.lblXAxis.setText(chart.mXAxis.getLabelString());
			chart.lblHeader.setText(chart.strHeaderLabel);
			chart.lblFooter.setText(chart.strFooterLabel);

			if (chart.nChartType != 11 && chart.nChartType != 12
					&& chart.nChartType != 15) {
				if (chart.nChartType == 56) {
					chart.lblXAxis.setVisible(false);
				} else {
					// set labels
					if (chart.mYAxis.isLabelOn()) {
						chart.lblYAxis.setVisible(true);
						chart.lblYAxis.setText(chart.mYAxis.getLabelString());
					}
					if (chart.mXAxis.isLabelOn()) {
						chart.lblXAxis.setVisible(true);
						chart.lblXAxis.setText(chart.mXAxis.getLabelString());
					}
				}
			} else {
				chart.lblYAxis.setVisible(false);
				chart.lblXAxis.setVisible(false);
			}

			// Any exception from the chart-type drawing is caught and dropped, so the legend, note
			// and reference lines below are still drawn and the image is still shown when the
			// chart stops part way.
			try {
				plotShape.setStroke(chart.strokePlotBrush);
				plotShape.setFont(chart.fontPlot);

				switch (chart.nChartType) {
				case 1:
					drawLineChart(plotShape, xtemp, ytemp);
					break;
				case 2:
					drawLineChart(plotShape, xtemp, ytemp);
					break;
				case 3:
					drawLineChart(plotShape, xtemp, ytemp);
					break;

				case 6:
					drawColumnChart(plotShape, xtemp, ytemp);
					break;
				case 7:
					drawColumnChart(plotShape, xtemp, ytemp);
					break;
				case 8:
					drawColumnChart(plotShape, xtemp, ytemp);
					break;

				case 11:
					drawPieChart(plotShape, xtemp, ytemp);
					break;
				case 12:
					drawPieChart(plotShape, xtemp, ytemp);
					break;

				case 13:
					drawHighLowChart(plotShape, xtemp, ytemp);
					break;
				case 14:
					drawStockChart(plotShape, xtemp, ytemp);
					break;

				case 15:
					drawDonutChart(plotShape, xtemp, ytemp);
					break;

				case 16:
					drawCylinderChart(plotShape, xtemp, ytemp);
					break;
				case 17:
					drawCylinderChart(plotShape, xtemp, ytemp);
					break;
				case 18:
					drawCylinderChart(plotShape, xtemp, ytemp);
					break;

				case 21:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;
				case 22:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;
				case 23:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;

				case 26:
					drawTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 27:
					drawTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 28:
					drawTriangleChart(plotShape, xtemp, ytemp);
					break;

				// Horizontal types swap the two axis label texts because their categories run
				// along the y axis.
				case 31:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalColumnChart(plotShape, xtemp, ytemp);
					break;
				case 32:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalColumnChart(plotShape, xtemp, ytemp);
					break;
				case 33:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalColumnChart(plotShape, xtemp, ytemp);
					break;

				case 36:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 37:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 38:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalTriangleChart(plotShape, xtemp, ytemp);
					break;

				case 41:
					drawStepLineChart(plotShape);
					break;
				case 42:
					drawStepLineChart(plotShape);
					break;
				case 43:
					drawStepLineChart(plotShape);
					break;

				case 46:
					drawCurveLineChart(plotShape);
					break;
				case 47:
					drawCurveLineChart(plotShape);
					break;
				case 48:
					drawCurveLineChart(plotShape);
					break;

				case 51:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;
				case 52:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;
				case 53:
					drawAreaChart(plotShape, xtemp, ytemp);
					break;

				case 56:
					drawBubbleChart(plotShape, xtemp, ytemp);
					break;

				case 61:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalCylinderChart(plotShape, xtemp, ytemp);
					break;
				case 62:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalCylinderChart(plotShape, xtemp, ytemp);
					break;
				case 63:
					chart.lblYAxis.setText(chart.mXAxis.getLabelString());
					chart.lblXAxis.setText(chart.mYAxis.getLabelString());
					drawHorizontalCylinderChart(plotShape, xtemp, ytemp);
					break;

				case 66:
					draw3DColumnChart(plotShape, xtemp, ytemp);
					break;
				case 67:
					draw3DColumnChart(plotShape, xtemp, ytemp);
					break;
				case 68:
					draw3DColumnChart(plotShape, xtemp, ytemp);
					break;

				case 71:
					drawXYChart(plotShape, xtemp, ytemp);
					break;

				case 72:
					drawPyramidChart(plotShape, xtemp, ytemp);
					break;

				case 76:
					draw3DTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 77:
					draw3DTriangleChart(plotShape, xtemp, ytemp);
					break;
				case 78:
					draw3DTriangleChart(plotShape, xtemp, ytemp);
					break;
				}

			} catch (Exception e3) {
			}

			// draw into the graphics object for the plot area
			if (chart.bLegendOn) {
				// Legend, note and reference lines are drawn after the chart so they sit on top of
				// it, and they are reached even when the chart drawing threw.
				drawLegend(plotShape);
			}
			if (chart.bNoteOn) {
				drawNote(plotShape);
			}

			if (chart.isHorizontalLine1On()) {
				drawHorizontalLine1(plotShape);
			}
			if (chart.isVerticalLine1On()) {
				drawVerticalLine1(plotShape);
			}
			if (chart.isHorizontalLine2On()) {
				drawHorizontalLine2(plotShape);
			}
			if (chart.isVerticalLine2On()) {
				drawVerticalLine2(plotShape);
			}

			// Copies the finished image to this panel; the image was sized to mc, not to this
			// panel.
			g.drawImage(chart.imgMain, 0, 0, this);
		}
	}
}
