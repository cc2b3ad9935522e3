/*
 * Provides a color chooser panel with red, green, blue and alpha sliders, each backed by its own
 * range model, plus labels that show the numeric values. buildChooser lays out the sliders and
 * attaches listeners that push each slider change into the chooser's selection model as a new
 * Color. updateChooser copies the selected color back into the fields, sliders and labels. Both
 * directions share the fields r, g, b and a, and isAdjusting stops updateChooser from re-entering
 * while its own slider updates fire the listeners.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class MistyChartColorPanel extends AbstractColorChooserPanel implements ListSelectionListener {
	private JLabel redValue;
	private JLabel greenValue;
	private JLabel blueValue;
	private JLabel alphaValue;

	private JPanel labelPanel;
	private JPanel listPanel;
	private JPanel valuePanel;
	private JSlider redSlider;
	private JSlider blueSlider;
	private JSlider greenSlider;
	private JSlider alphaSlider;

	private DefaultBoundedRangeModel redModel;
	private DefaultBoundedRangeModel blueModel;
	private DefaultBoundedRangeModel greenModel;
	private DefaultBoundedRangeModel alphaModel;
	/**
	 * True only while updateChooser is copying the model color into the sliders.
	 */
	private boolean isAdjusting;

	/**
	 * Last known component values, each from 0 to 255. Every slider listener combines its own new
	 * value with the other three stored ones.
	 */
	int r,g,b,a;

	MistyChartColorPanel() {
		labelPanel = new JPanel();
		listPanel = new JPanel();
		valuePanel = new JPanel();
		redValue = new JLabel();
		greenValue = new JLabel();
		blueValue = new JLabel();
		alphaValue = new JLabel();
		redSlider =    new JSlider(0, 256, 100);
		redSlider.setPaintLabels(true);
		blueSlider =   new JSlider(0, 256, 100);
		blueSlider.setPaintLabels(true);
		greenSlider =  new JSlider(0, 256, 100);
		greenSlider.setPaintLabels(true);
		alphaSlider =  new JSlider(0, 256, 100);
		alphaSlider.setPaintLabels(true);
		// Value 0, extent 1 and range 0 to 256, so the highest reachable value is 255, which Color
		// accepts. In buildChooser these models replace the ones the sliders were created with.
		redModel   =   new DefaultBoundedRangeModel(0, 1, 0, 256);
		greenModel =   new DefaultBoundedRangeModel(0, 1, 0, 256);
		blueModel  =   new DefaultBoundedRangeModel(0, 1, 0, 256);
		alphaModel =   new DefaultBoundedRangeModel(0, 1, 0, 256);
		isAdjusting = false;
	}

	public void updateChooser() {
		if (isAdjusting == false){
			isAdjusting = true;
			// All four fields are set before any slider moves. The listener fired by each setValue
			// therefore rebuilds this same color instead of mixing old and new components.
			Color color = getColorFromModel();
			r = color.getRed();
			g = color.getGreen();
			b = color.getBlue();
			a = color.getAlpha();
			redSlider.setValue(r);
			greenSlider.setValue(g);
			blueSlider.setValue(b);
			alphaSlider.setValue(a);

			redValue.setText(new Integer(r).toString() );
			greenValue.setText(new Integer(g).toString() );
			blueValue.setText(new Integer(b).toString() );
			alphaValue.setText(new Integer(a).toString() );
			isAdjusting = false;
		}
	}

	/**
	 * The slider listeners are attached only here. All three grids use the order red, green, blue,
	 * alpha, so each name label lines up with its slider and its value label.
	 */
	protected void buildChooser() {

		redSlider.setModel(redModel);
		greenSlider.setModel(greenModel);
		blueSlider.setModel(blueModel);
		alphaSlider.setModel(alphaModel);

		/*************create a panel to hold the sliders************/
		listPanel.setLayout(new GridLayout(4, 0, 30, 10));
		listPanel.add(redSlider);
		listPanel.add(greenSlider);
		listPanel.add(blueSlider);
		listPanel.add(alphaSlider);

		/*************create a panel to hold the labels************/
		valuePanel.setLayout(new GridLayout(4, 0,30, 10));
		valuePanel.add(redValue);
		valuePanel.add(greenValue);
		valuePanel.add(blueValue);
		valuePanel.add(alphaValue);

		/*************create a panel to hold the labels************/
		labelPanel.setLayout(new GridLayout(4, 0,30, 10));
		labelPanel.add(new JLabel("Red"));
		labelPanel.add(new JLabel("Green"));
		labelPanel.add(new JLabel("Blue"));
		labelPanel.add(new JLabel("Alpha"));

		setLayout(new BorderLayout());
		add(labelPanel, BorderLayout.WEST);
		add(valuePanel, BorderLayout.EAST);
		add(listPanel, BorderLayout.CENTER);

		redSlider.addChangeListener(new ChangeListener () {
			public void stateChanged(ChangeEvent parm1){
				r = redSlider.getValue();
				if(r != -1 && g != -1 && b != -1 && a != -1){
					getColorSelectionModel().setSelectedColor(new Color(r,g,b,a));
				}
			}
		});

		greenSlider.addChangeListener(new ChangeListener () {
			public void stateChanged(ChangeEvent parm1){
				g = greenSlider.getValue();
				if(r != -1 && g != -1 && b != -1 && a != -1){
					getColorSelectionModel().setSelectedColor(new Color(r,g,b,a));
				}
			}
		});

		blueSlider.addChangeListener(new ChangeListener () {
			public void stateChanged(ChangeEvent parm1){
				b = blueSlider.getValue();
				if(r != -1 && g != -1 && b != -1 && a != -1){
					getColorSelectionModel().setSelectedColor(new Color(r,g,b,a));
				}
			}
		});

		alphaSlider.addChangeListener(new ChangeListener () {
			public void stateChanged(ChangeEvent parm1){
				a = alphaSlider.getValue();
				if(r != -1 && g != -1 && b != -1 && a != -1){
					getColorSelectionModel().setSelectedColor(new Color(r,g,b,a));
				}
			}
		});

	}

	/**
	 * Builds an opaque color from the red, green and blue sliders only; neither the alpha slider
	 * nor the field a is read here.
	 */
	public void valueChanged(ListSelectionEvent e) {
		r = redSlider.getValue();
		g = greenSlider.getValue();
		b = blueSlider.getValue();
		if(r != -1 && g != -1 && b != -1 ){
			getColorSelectionModel().setSelectedColor(new Color(r,g,b));
		}
	}

	/**
	 * The hosting chooser gets this fixed name and null icons for the panel.
	 */
	public String getDisplayName() { return "display name";}
	public Icon getSmallDisplayIcon() { return null;}
	public Icon getLargeDisplayIcon(){ return null;}
}
