/*
 * Shows a modal dialog with a labelled text field preset to a current value, plus OK and Cancel
 * buttons, and keeps the edited text only on OK. Callers build it, call show, which blocks until
 * the dialog closes, and then read getValue. After Cancel or a window close, getValue returns the
 * value the dialog was built with.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class MistyChartLabels
{
	private String strValue;
	
	private JDialog d1;
	private JLabel lblValue;
	private JTextField txtValue;
	private JButton btnOK;
	private JButton btnCancel;
	
	private JPanel p1 = new JPanel();
	private JPanel p2 = new JPanel();
	
	protected MistyChartLabels(String strLabelTitle, String strCurrentValue)
	{
		strValue = strCurrentValue;
		
		d1 = new JDialog();
		
		lblValue = new JLabel(strLabelTitle);
		txtValue = new JTextField(10);
		
		btnOK = new JButton("OK");
		btnCancel = new JButton("Cancel");

		d1.setTitle("Modify " + strLabelTitle);
		d1.getContentPane().setLayout(new GridLayout(2,1));
		
		p1.add(lblValue);
		p1.add(txtValue);
		
		p2.add(btnOK);
		p2.add(btnCancel);
		
		d1.getContentPane().add(p1);
		d1.getContentPane().add(p2);
		
		txtValue.setText(strValue);

		btnOK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Only OK copies the field's text into strValue.
				strValue = txtValue.getText();
				d1.setVisible(false);
				d1.dispose();
			}
		});
		btnCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				d1.setVisible(false);
				d1.dispose();
			}
		});

		d1.setModal(true);
		d1.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		d1.setSize(300,200);
	}
	/**
	 * The location is set before the dialog becomes visible; setVisible then blocks until the
	 * dialog closes, since it is modal.
	 */
	public void show(int nX, int nY)
	{
		d1.setLocation(nX, nY);
		d1.setVisible(true);
	}
	public String getValue()
	{
		return strValue;
	}
}
