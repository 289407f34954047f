/*
 * Stand-in for the mobile Command of org.eclipse.ercp.swt.mobile, which no registry serves. It is
 * built on desktop SWT: the commands of a shell are listed in one drop-down of that shell's menu
 * bar, and choosing one sends SWT.Selection from the Command itself.
 */
package org.eclipse.ercp.swt.mobile;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.swt.widgets.Widget;

/**
 * A command of a control, or of a group command, shown in the menu bar of the control's shell.
 */
public class Command extends Item {

	/** A command of no special kind. */
	public static final int GENERAL = 1;

	/** A command that leaves the current view. */
	public static final int EXIT = 7;

	/** The type of a group command, whose commands are shown as its sub-menu. */
	public static final int COMMANDGROUP = 10;

	/** Key of the shell data that holds the shell's commands. */
	private static final String COMMANDS = "org.eclipse.ercp.swt.mobile.Command";

	/** The text of the drop-down that lists the commands. */
	private static final String MENU_TEXT = "Commands";

	private final Control control;

	private final Command group;

	private final int type;

	private boolean enabled = true;

	private boolean defaultCommand;

	private String longLabel;

	/**
	 * Makes a command of the given control.
	 */
	public Command(Control control, int type, int priority) {
		super(control, SWT.NONE);
		this.control = control;
		this.group = null;
		this.type = type;
		commandsOf(control.getShell()).addElement(this);
		disposeWith(control);
	}

	/**
	 * Makes a command inside a group command.
	 */
	public Command(Command group, int type, int priority) {
		super(group, SWT.NONE);
		this.control = group.control;
		this.group = group;
		this.type = type;
		commandsOf(control.getShell()).addElement(this);
		disposeWith(group);
	}

	protected void checkSubclass() {
	}

	/**
	 * Sets the longer label, shown as the tool tip of the command's menu item.
	 */
	public void setLongLabel(String label) {
		checkWidget();
		longLabel = label;
	}

	public void setEnabled(boolean enabled) {
		checkWidget();
		this.enabled = enabled;
	}

	/**
	 * Makes this the default item of the commands menu.
	 */
	public void setDefaultCommand() {
		checkWidget();
		defaultCommand = true;
	}

	public void addSelectionListener(SelectionListener listener) {
		checkWidget();
		addListener(SWT.Selection, new TypedListener(listener));
	}

	private void disposeWith(Widget owner) {
		final Listener disposer = new Listener() {
			public void handleEvent(Event event) {
				dispose();
			}
		};
		owner.addListener(SWT.Dispose, disposer);
		addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				if (!control.getShell().isDisposed()) {
					commandsOf(control.getShell()).removeElement(Command.this);
				}
				Widget owner = group != null ? (Widget) group : control;
				if (!owner.isDisposed()) {
					owner.removeListener(SWT.Dispose, disposer);
				}
			}
		});
	}

	/**
	 * Returns the commands of the shell, making the shell's commands menu the first time.
	 */
	private static Vector commandsOf(final Shell shell) {
		Vector commands = (Vector) shell.getData(COMMANDS);
		if (commands == null) {
			commands = new Vector();
			shell.setData(COMMANDS, commands);
			Menu bar = shell.getMenuBar();
			if (bar == null) {
				bar = new Menu(shell, SWT.BAR);
				shell.setMenuBar(bar);
			}
			MenuItem cascade = new MenuItem(bar, SWT.CASCADE, 0);
			cascade.setText(MENU_TEXT);
			final Menu menu = new Menu(shell, SWT.DROP_DOWN);
			cascade.setMenu(menu);
			menu.addListener(SWT.Show, new Listener() {
				public void handleEvent(Event event) {
					fill(menu, null, (Vector) shell.getData(COMMANDS));
				}
			});
		}
		return commands;
	}

	/**
	 * Lists in the menu the commands of the group (null for the top level) whose control is
	 * visible.
	 */
	private static void fill(Menu menu, Command group, Vector commands) {
		MenuItem[] old = menu.getItems();
		for (int i = 0; i < old.length; i++) {
			old[i].dispose();
		}
		for (int i = 0; i < commands.size(); i++) {
			final Command command = (Command) commands.elementAt(i);
			if (command.group != group || !command.control.isVisible()) {
				continue;
			}
			MenuItem item;
			if (command.type == COMMANDGROUP) {
				item = new MenuItem(menu, SWT.CASCADE);
				Menu sub = new Menu(menu);
				item.setMenu(sub);
				fill(sub, command, commands);
			} else {
				item = new MenuItem(menu, SWT.PUSH);
				item.addListener(SWT.Selection, new Listener() {
					public void handleEvent(Event event) {
						if (!command.isDisposed()) {
							command.notifyListeners(SWT.Selection, new Event());
						}
					}
				});
			}
			item.setText(command.getText());
			item.setToolTipText(command.longLabel);
			item.setEnabled(command.enabled);
			if (command.defaultCommand) {
				menu.setDefaultItem(item);
			}
		}
	}
}
