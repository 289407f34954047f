/*
 * Drives TreeShowCase through its main window against a three-item tree. It renames the first item
 * through the query dialog and then removes it. Next, in the mode that "Add" starts, it adds a
 * leaf and a node by answering queries. It then removes two children and checks that one child is
 * left, before "Back" disposes the window and shows the main list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.Test;

import ralrelia.UiTestCase;

public class TreeShowCaseTest extends UiTestCase {

	/**
	 * Answers the query dialog that the next command opens with the given text.
	 */
	private void answerQuery(final String text) {
		// The answer is queued before the command runs, because the query dialog runs its own
		// event loop until closed; the newest shell is taken to be that dialog.
		later(800, new Runnable() {
			public void run() {
				Shell[] shells = display.getShells();
				Shell query = shells[shells.length - 1];
				((Text) controlOf(query, Text.class)).setText(text);
				((Button) controlOf(query, Button.class)).notifyListeners(SWT.Selection, null);
			}
		});
	}

	@Test
	public void renameDeleteAndEditModeAdd() {
		Shell main = openMainWindow(new TreeShowCase());
		launch(main, "Tree");
		Shell window = shellTitled("Tree");
		Tree tree = (Tree) controlOf(window, Tree.class);
		assertEquals(3, tree.getItemCount());

		// The commands that follow act on the selection, so it is set first.
		tree.setSelection(tree.getItem(0));
		answerQuery("Renamed");
		choose(window, "Change label");
		assertEquals("Renamed", tree.getItem(0).getText());

		choose(window, "Remove");
		assertEquals(2, tree.getItemCount());

		choose(window, "Add");
		TreeItem root = tree.getItem(0);
		tree.setSelection(root);
		answerQuery("New leaf");
		choose(window, "LEAF");
		assertEquals("New leaf", root.getItem(0).getText());
		TreeItem folder = tree.getItem(1).getItem(0);
		tree.setSelection(folder);
		answerQuery("New node");
		choose(window, "NODE");
		choose(window, "Done");
		tree.setSelection(folder.getItem(0));
		choose(window, "Remove");
		tree.setSelection(tree.getItem(1).getItem(1));
		choose(window, "Remove");
		assertEquals(1, tree.getItem(1).getItemCount());

		choose(window, "Back");
		assertTrue(window.isDisposed());
		assertTrue(listOf(main).isVisible());
	}
}
