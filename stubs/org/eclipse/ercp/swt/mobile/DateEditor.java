/*
 * Stand-in for the DateEditor of org.eclipse.ercp.swt.mobile, which no registry serves: a desktop
 * SWT DateTime in a composite.
 */
package org.eclipse.ercp.swt.mobile;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

/**
 * Edits a date.
 */
public class DateEditor extends Composite {

	private final DateTime dateTime;

	/**
	 * The editor style is taken but not used: the date is always shown as a drop-down date.
	 */
	public DateEditor(Composite parent, int style, int editorStyle) {
		super(parent, style);
		setLayout(new FillLayout());
		dateTime = new DateTime(this, SWT.DATE | SWT.DROP_DOWN);
	}

	public void setDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		dateTime.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}
}
