import java.awt.BorderLayout;
import java.awt.print.Printable;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;

/**
 * Chart panel that derives three tables from the source table: scaled values, per-column running
 * totals, and running percentages. Column 0 holds row labels, which are copied unchanged; every
 * other cell must be a Double.
 */
public class MistyChartDemo extends JPanel implements Printable, Runnable, TableModelListener {
	int nChartType = 1;
	double nYMin;
	double nYMax;
	private double[][] nPieData;
	private String strTitle = "Title";
	private JTable originalTable;
	private JTable newValueTable;
	private JTable stackedTable;
	private JTable percentTable;
	private double nXAxisScale = 1.0;
	private double nYAxisScale = 1.0;
	private double nYAxisMultiplier = 1.0;

	/**
	 * Only the edited cell of newValueTable is refreshed, but stacked and percent values are
	 * rebuilt for every cell, because running totals depend on all rows above.
	 */
	public void modifyValue(Object newValue, int row, int col) {
		double nStackedTotal = 0.0;
		double nNegTotal = 0.0;
		double nPosTotal = 0.0;
		double nTotal = 0.0;
		double[] nColumnTotal = new double[originalTable.getColumnCount()];
		Object oTemp = null;
		originalTable.setValueAt(newValue, row,col);
				
		double nSum = 0.0;
		double nNegSum = 0.0;
		double nPosSum = 0.0;
	
		// Seeded from cell (0,1), so the table needs at least one row and two columns. The scan
		// below skips label column 0.
		this.nYMin = ((Double)originalTable.getValueAt(0,1)).doubleValue();
		this.nYMax =  ((Double)originalTable.getValueAt(0,1)).doubleValue();
		for (int j=1; j < originalTable.getColumnCount(); j++) {
			for (int i=0; i< originalTable.getRowCount(); i++) {
				nYMin = Math.min(nYMin,((Double)originalTable.getValueAt(i,j)).doubleValue());
				nYMax = Math.max(nYMax,((Double)originalTable.getValueAt(i,j)).doubleValue());
			}
		}
		double nSaveMultiplier = 1.0;
		if ( Math.abs(this.nYMin) > 0.0 && Math.abs(this.nYMin) < 1)
		{ nSaveMultiplier = Math.abs(1.0 / this.nYMin);
		}
		if ( Math.abs(this.nYMax) > 0.0 && Math.abs(this.nYMax) < 1) 
			{ this.nYAxisMultiplier = Math.abs(1.0 / this.nYMax);
			}
		if ( (Math.abs(this.nYMax) > 0.0 && Math.abs(this.nYMax) < 1) || ( Math.abs(this.nYMin) > 0.0 && Math.abs(this.nYMin) < 1)) {
			if(nSaveMultiplier > this.nYAxisMultiplier) {
				this.nYAxisMultiplier = nSaveMultiplier;
			}
		}
		if(this.nYAxisMultiplier > 100){this.nYAxisMultiplier = 100.0;}
			
		// the computed multiplier is overridden; values are used unscaled
		this.nYAxisMultiplier = 1.0;
		
		// The cast requires newValue to be a Double, so col must be a data column.
		double nNewValue = this.nYAxisMultiplier * ((Double)originalTable.getValueAt(row, col)).doubleValue();
		
		
		Double DnewValue1 = new Double(nNewValue);
		newValueTable.setValueAt( DnewValue1,row,col );
		
		// Stacked values keep separate running sums for positive and negative cells, and zero
		// counts as negative. For the column 3, -2, 5 this gives 3, -2, 8, and the absolute total
		// is 10.
		for (int j=0; j < newValueTable.getColumnCount(); j++) {
			nNegTotal = 0.0;
			nPosTotal = 0.0;
			nColumnTotal[j] = 0.0;
			stackedTable.getColumnModel().getColumn(j).setHeaderValue(newValueTable.getColumnModel().getColumn(j).getHeaderValue());
			for (int i=0; i < newValueTable.getRowCount(); i++) {
				if(j == 0) { stackedTable.setValueAt(newValueTable.getValueAt(i,j),i,j); }
				else {
					double nNegOrPosValue = ((Double)newValueTable.getValueAt(i,j)).doubleValue();
					if(nNegOrPosValue > 0) { nPosTotal += nNegOrPosValue;}
					else {  nNegTotal += nNegOrPosValue; }
					// This holds the sum of absolute values, which becomes the percent
					// denominator. Column 0 stays 0.
					nColumnTotal[j] += Math.abs(((Double)newValueTable.getValueAt(i,j)).doubleValue());
					if ( nNegOrPosValue > 0 ) {  stackedTable.setValueAt(new Double(nPosTotal),i,j); }
					else { stackedTable.setValueAt(new Double(nNegTotal),i,j); }
				}
			}
		}
		
		for (int j=0; j < newValueTable.getColumnCount(); j++) {
			nSum = 0.0;
			nNegSum = 0.0;
			nPosSum = 0.0;
			percentTable.getColumnModel().getColumn(j).setHeaderValue(newValueTable.getColumnModel().getColumn(j).getHeaderValue());
			for (int i=0; i < newValueTable.getRowCount(); i++) {
				if(j == 0) { percentTable.setValueAt(newValueTable.getValueAt(i,j),i,j); }
				else {
					double nNegOrZero = ((Double)newValueTable.getValueAt(i,j)).doubleValue();
					 // Each cell's share of the column's absolute total: 3, -2, 5 gives 30, 20,
					 // 50. An all-zero column divides 0 by 0 and yields NaN.
					 nPieData[i][j] = Math.abs(100.0 * nNegOrZero/ nColumnTotal[j]);
					if(nNegOrZero > 0) { nPosSum += nNegOrZero;}
					else { nNegSum += nNegOrZero;}
					nSum += Math.abs(nNegOrZero);
					// Percentages accumulate like the stacked table: 3, -2, 5 gives 30, -20, 80.
					if( nNegOrZero < 0) {
					percentTable.setValueAt( new Double(100* nNegSum / nColumnTotal[j]),i,j);	
					}
					else {
					percentTable.setValueAt( new Double(100* nPosSum / nColumnTotal[j]),i,j);
					}
				}
			}	
		}

		// The chart type decides whose values setMinMax receives. Types not listed skip it.
		if((this.nChartType == 1 || this.nChartType == 6 || this.nChartType == 66 || this.nChartType == 76 || this.nChartType == 16 || this.nChartType == 21 || this.nChartType == 26 || this.nChartType == 11 ||this.nChartType == 12 || this.nChartType == 15 || this.nChartType == 13 || this.nChartType == 14 || this.nChartType == 31 || this.nChartType == 36 || this.nChartType == 61 || this.nChartType == 41 || this.nChartType == 56 || this.nChartType == 46 || this.nChartType == 51 || this.nChartType == 71))
			{ setMinMax(newValueTable); }
		else if((this.nChartType == 2 || this.nChartType == 7 || this.nChartType == 67 || this.nChartType == 77 || this.nChartType == 17 || this.nChartType == 22 || this.nChartType == 27 || this.nChartType == 32 || this.nChartType == 37 || this.nChartType == 62 || this.nChartType == 42 || this.nChartType == 47 || this.nChartType == 52))
			{ setMinMax(stackedTable); }
		else if((this.nChartType == 3 || this.nChartType == 8 || this.nChartType == 68 || this.nChartType == 78 || this.nChartType == 18 || this.nChartType == 23 || this.nChartType == 28 || this.nChartType == 33 || this.nChartType == 38 || this.nChartType == 63 || this.nChartType == 43 || this.nChartType == 48 || this.nChartType == 53 || this.nChartType == 72))
			{ setMinMax(percentTable); }
			repaint();
	}

	
	
	public void setupData(int nChartType, JTable originalTable, String strTitle) {
		this.nChartType = nChartType;
		this.strTitle = strTitle;
		setLayout(new BorderLayout());
		
		this.originalTable = originalTable;
		
		double nStackedTotal = 0.0;
		double nNegTotal = 0.0;
		double nPosTotal = 0.0;
		double nTotal = 0.0;
		// This is recomputed on every call and is not kept between calls.
		double[] nColumnTotal = new double[this.originalTable.getColumnCount()];
		
		nYAxisScale = 10.0;
		
		nXAxisScale = 1.0;

		
		// Derived tables and nPieData are created on the first call only and reused afterwards.
		// Later source tables must have the same row and column counts, or writes go out of range.
		if (newValueTable == null) {
				newValueTable = new JTable(originalTable.getRowCount(),originalTable.getColumnCount());
		}
		for (int j=0; j < originalTable.getColumnCount(); j++) {
			newValueTable.getColumnModel().getColumn(j).setHeaderValue(originalTable.getColumnModel().getColumn(j).getHeaderValue());
			for (int i=0; i < originalTable.getRowCount(); i++) {
				if(j == 0) { newValueTable.setValueAt(originalTable.getValueAt(i,j),i,j); }
				else {
					// Scales by the current field value, which starts at 1.0 and which modifyValue
					// resets to 1.0.
					double nNewValue = this.nYAxisMultiplier * ((Double)originalTable.getValueAt(i,j)).doubleValue();
					newValueTable.setValueAt(new Double(nNewValue),i,j);
				}
			}
		}
		
		if (stackedTable == null) {
				stackedTable = new JTable(newValueTable.getRowCount(),newValueTable.getColumnCount());
		}
		for (int j=0; j < newValueTable.getColumnCount(); j++) {
			nNegTotal = 0.0;
			nPosTotal = 0.0;
			nColumnTotal[j] = 0.0;
			stackedTable.getColumnModel().getColumn(j).setHeaderValue(newValueTable.getColumnModel().getColumn(j).getHeaderValue());
			for (int i=0; i< newValueTable.getRowCount(); i++) {
				if(j == 0) { stackedTable.setValueAt(newValueTable.getValueAt(i,j),i,j); }
				else {
					double nNegOrPosValue = ((Double)newValueTable.getValueAt(i,j)).doubleValue();
					if(nNegOrPosValue > 0) { nPosTotal += nNegOrPosValue;}
					else {  nNegTotal += nNegOrPosValue; }
					nColumnTotal[j] += Math.abs(((Double)newValueTable.getValueAt(i,j)).doubleValue());
					if ( nNegOrPosValue > 0 ) {  stackedTable.setValueAt(new Double(nPosTotal),i,j); }
					else { stackedTable.setValueAt(new Double(nNegTotal),i,j);  }
				}
			}
		}

		if (percentTable == null) {
				percentTable = new JTable(newValueTable.getRowCount(),newValueTable.getColumnCount());
		}
		if (nPieData == null) {
				nPieData = new double[newValueTable.getRowCount()][newValueTable.getColumnCount()];
		}
		double nSum = 0.0;
		double nNegSum = 0.0;
		double nPosSum = 0.0;
		for (int j=0; j < newValueTable.getColumnCount(); j++) {
			nSum = 0.0;
			nNegSum = 0.0;
			nPosSum = 0.0;
			percentTable.getColumnModel().getColumn(j).setHeaderValue(newValueTable.getColumnModel().getColumn(j).getHeaderValue());
			for (int i=0; i < newValueTable.getRowCount(); i++) {
				if(j == 0) { percentTable.setValueAt(newValueTable.getValueAt(i,j),i,j); }
				else {
					double nNegOrZero = ((Double)newValueTable.getValueAt(i,j)).doubleValue();
					 nPieData[i][j] = Math.abs(100.0 * nNegOrZero/ nColumnTotal[j]);
					if(nNegOrZero > 0) { nPosSum += nNegOrZero;}
					else { nNegSum += nNegOrZero;}
					nSum += Math.abs(nNegOrZero);
					if( nNegOrZero < 0) {
					percentTable.setValueAt( new Double(100* nNegSum / nColumnTotal[j]),i,j);	
					}
					else {
					percentTable.setValueAt( new Double(100* nPosSum / nColumnTotal[j]),i,j);
					}
				}
			}	
		}
	}
}
