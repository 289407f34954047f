/*
 * Shows an editable tree of roots, folders and files in its own shell, and keeps two parallel
 * vectors, treeItems and kinds, that mirror the tree in display order. Entry 0 holds the Tree
 * itself with kind TREE_ROOT, and every later entry is a TreeItem with its kind, so every insert
 * or delete must change both vectors at the same index. The four commands have two meanings:
 * outside edit mode they rename, enter edit mode, delete and close; inside it they add a root, a
 * folder or a file, and leave edit mode. Subtree bounds are found by scanning the vectors for
 * items with no parent or a shallower parent.
 */
package unnamed;

import java.util.Vector;

import org.eclipse.ercp.swt.mobile.Command;
import org.eclipse.ercp.swt.mobile.QueryDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import ralrelia.ResourceStrings;
import ralrelia.ShowCase;

public class TreeShowCase extends ShowCase implements KeyListener, SelectionListener {
	/**
	 * Looked up once when the class loads; it is indexed by the ROOT, FOLDER and FILE constants,
	 * which double as positions in this array.
	 */
	static final String[] labels = { ResourceStrings.lookup("TreeShowCase.0"), ResourceStrings.lookup("TreeShowCase.1"), ResourceStrings.lookup("TreeShowCase.2") }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	// item kinds kept in the kinds vector
	private static final int ROOT = 0;

	private static final int FOLDER = 1;

	private static final int FILE = 2;

	private static final int TREE_ROOT = 3;

	/**
	 * Integer kinds parallel to treeItems: the kind at position i belongs to the entry at position
	 * i.
	 */
	private Vector kinds;

	/**
	 * The Tree at 0, then every TreeItem in preorder, with a parent directly before its first
	 * child; the subtree scans and the insert positions rely on this order.
	 */
	private Vector treeItems;

	private boolean editMode = false;

	private Shell shell;

	private Display display;

	private Tree tree;

	private Command closeCommand;

	private Command deleteCommand;

	private Command editCommand;

	private Command renameCommand;

	private Image rootImage;

	private Image folderImage;

	private Image fileImage;

	private ImageData rootImageData;

	private ImageData folderImageData;

	private ImageData fileImageData;

	public String getTitle() {
		return ResourceStrings.lookup("TreeShowCase.3"); //$NON-NLS-1$
	}

	/**
	 * The images are not owned by the shell, so each one is disposed separately after it.
	 */
	private void disposeShell() {
		shell.dispose();
		rootImage.dispose();
		folderImage.dispose();
		fileImage.dispose();
		super.closeShowCase();
	}

	protected void createContents() {
		shell = new Shell(getComposite().getShell(), SWT.BORDER | SWT.TITLE);
		shell.setBounds(getComposite().getShell().getBounds());
		shell.setText(ResourceStrings.lookup("TreeShowCase.4")); //$NON-NLS-1$
		display = getComposite().getShell().getDisplay();

		// create commands
		renameCommand = new Command(shell, Command.GENERAL, 1);
		renameCommand.setText(ResourceStrings.lookup("TreeShowCase.5")); //$NON-NLS-1$
		renameCommand.addSelectionListener(this);

		editCommand = new Command(shell, Command.GENERAL, 1);
		editCommand.setText(ResourceStrings.lookup("TreeShowCase.6")); //$NON-NLS-1$
		editCommand.addSelectionListener(this);

		deleteCommand = new Command(shell, Command.GENERAL, 1);
		deleteCommand.setText(ResourceStrings.lookup("TreeShowCase.7")); //$NON-NLS-1$
		deleteCommand.addSelectionListener(this);

		closeCommand = new Command(shell, Command.EXIT, 1);
		closeCommand.setText(ResourceStrings.lookup("TreeShowCase.8")); //$NON-NLS-1$
		closeCommand.setLongLabel(ResourceStrings.lookup("TreeShowCase.9")); //$NON-NLS-1$
		closeCommand.addSelectionListener(this);

		// create the tree
		tree = new Tree(shell, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

		// load icons
		rootImageData = new ImageData(getClass().getResourceAsStream("/res/folderRoot.png")); //$NON-NLS-1$
		folderImageData = new ImageData(getClass().getResourceAsStream("/res/folder.png")); //$NON-NLS-1$
		fileImageData = new ImageData(getClass().getResourceAsStream("/res/file.png")); //$NON-NLS-1$

		// scale icons for high DPI displays
		if (display.getDPI().equals(new Point(192, 192))) {
			rootImageData = rootImageData.scaledTo(32, 32);
			folderImageData = folderImageData.scaledTo(32, 32);
			fileImageData = fileImageData.scaledTo(32, 32);
		}

		rootImage = new Image(display, rootImageData);
		folderImage = new Image(display, folderImageData);
		fileImage = new Image(display, fileImageData);

		buildSampleTree();
		tree.addKeyListener(this);
		tree.addSelectionListener(this);
		shell.setText(ResourceStrings.lookup("TreeShowCase.13")); //$NON-NLS-1$
		shell.setLayout(new FillLayout());
		shell.open();
		shell.layout();
	}

	private void updateCommandLabels() {
		if (editMode == true) {
			closeCommand.setText(ResourceStrings.lookup("TreeShowCase.19")); //$NON-NLS-1$
			closeCommand.setLongLabel(ResourceStrings.lookup("TreeShowCase.20")); //$NON-NLS-1$
			editCommand.setText(ResourceStrings.lookup("TreeShowCase.29")); //$NON-NLS-1$
			deleteCommand.setText(ResourceStrings.lookup("TreeShowCase.22")); //$NON-NLS-1$
			renameCommand.setText(ResourceStrings.lookup("TreeShowCase.23")); //$NON-NLS-1$
		} else {
			closeCommand.setText(ResourceStrings.lookup("TreeShowCase.14")); //$NON-NLS-1$
			closeCommand.setLongLabel(ResourceStrings.lookup("TreeShowCase.15")); //$NON-NLS-1$
			editCommand.setText(ResourceStrings.lookup("TreeShowCase.16")); //$NON-NLS-1$
			deleteCommand.setText(ResourceStrings.lookup("TreeShowCase.17")); //$NON-NLS-1$
			renameCommand.setText(ResourceStrings.lookup("TreeShowCase.18")); //$NON-NLS-1$
		}
	}

	private void showMessage(String message) {
		MessageBox msgBox = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
		msgBox.setMessage(message);
		msgBox.open();
	}

	/**
	 * Creates the vectors on first use and puts the Tree at index 0, so the first real item lands
	 * at index 1.
	 */
	private void addRoot() {
		if (treeItems == null) {
			treeItems = new Vector();
		}
		if (kinds == null) {
			kinds = new Vector();
		}
		treeItems.insertElementAt(tree, 0);
		kinds.insertElementAt(new Integer(TREE_ROOT), 0);
	}

	private void clearTree() {
		if (tree != null) {
			tree.removeAll();
		}
		if (treeItems != null) {
			treeItems.removeAllElements();
		}
		if (kinds != null) {
			kinds.removeAllElements();
		}
	}

	/**
	 * Each id is the vector index the new item takes. Ids 1 to 14 follow preorder, and each
	 * constructor appends at the end, so the tree and the vectors stay aligned. The third root
	 * ends in a chain of three nested folders holding one file.
	 */
	private void buildSampleTree() {
		clearTree();
		addRoot();
		TreeItem rootItem = (TreeItem) createItem(tree, ROOT, 1);
		TreeItem folderItem = (TreeItem) createItem(rootItem, FOLDER, 2);
		createItem(folderItem, FILE, 3);
		createItem(folderItem, FILE, 4);
		createItem(folderItem, FILE, 5);
		rootItem = (TreeItem) createItem(tree, ROOT, 6);
		folderItem = (TreeItem) createItem(rootItem, FOLDER, 7);
		createItem(rootItem, FILE, 8);
		rootItem = (TreeItem) createItem(tree, ROOT, 9);
		folderItem = (TreeItem) createItem(rootItem, FOLDER, 10);
		createItem((TreeItem) createItem((TreeItem) createItem((TreeItem) createItem(rootItem, FOLDER, 11), FOLDER, 12), FOLDER, 13),
				FILE, 14);

	}

	/**
	 * Disposes a root or folder with its descendants and deletes their entries, which form one
	 * contiguous run starting at parentIndex. subTreeEnd ends one past that run, and removing at
	 * parentIndex that many times shifts each following entry into place.
	 */
	private void removeSubtree(TreeItem parent, int parentIndex) {
		int subTreeEnd = parentIndex + 1; // one past subtree end
		switch (((Integer) kinds.elementAt(parentIndex)).intValue()) {
		case ROOT:
			// A root's subtree ends at the next item with no parent, or at the vector end. For
			// root 6 of the sample tree, the scan stops at 9, so entries 6 to 8 go.
			for (subTreeEnd = parentIndex + 1; subTreeEnd < treeItems.size(); ++subTreeEnd) {
				TreeItem nextItem = (TreeItem) treeItems.elementAt(subTreeEnd);
				if (nextItem.getParentItem() == null) {
					break;
				}
			}
			break;
		case FOLDER:
			TreeItem folderParent = ((TreeItem) treeItems.elementAt(parentIndex)).getParentItem();
			int folderParentIndex = treeItems.indexOf(folderParent);
			for (subTreeEnd = parentIndex + 1; subTreeEnd < treeItems.size(); ++subTreeEnd) {
				TreeItem nextParent = ((TreeItem) treeItems.elementAt(subTreeEnd)).getParentItem();
				// The vectors hold the tree in display order, so an item whose parent stands at or
				// before the folder's parent lies outside the folder's subtree; a root's null parent
				// is found at -1.
				if (treeItems.indexOf(nextParent) <= folderParentIndex) {
					break;
				}
			}
			break;
		default:
			// Any other kind makes SWT throw, so nothing is disposed or removed; widgetSelected
			// catches the exception.
			SWT.error(SWT.ERROR_INVALID_RANGE);
			break;
		}

		// Remove items
		parent.dispose();
		for (int i = 0; i < subTreeEnd - parentIndex; ++i) {
			kinds.removeElementAt(parentIndex);
			treeItems.removeElementAt(parentIndex);
		}
	}

	/**
	 * Deletes a file alone, or a root or folder with its whole subtree. Afterwards the entry just
	 * above the removed one is selected: deleting entry 5 selects entry 4. When entry 1 is
	 * removed, whatever now sits at 1 is selected instead, because entry 0 is the Tree.
	 */
	void deleteSelectedItem() {
		if (tree == null) {
			return;
		}
		TreeItem[] items = tree.getSelection();
		if (items.length == 0) {
			showMessage(ResourceStrings.lookup("TreeShowCase.24")); //$NON-NLS-1$
			return;
		}
		int itemIndex = treeItems.indexOf(items[0]);
		switch (((Integer) kinds.elementAt(itemIndex)).intValue()) {
		case FILE:
			items[0].dispose();
			kinds.removeElementAt(itemIndex);
			treeItems.removeElementAt(itemIndex);
			break;
		case ROOT:
			removeSubtree(items[0], itemIndex);
			break;
		case FOLDER:
			removeSubtree(items[0], itemIndex);
			break;
		case TREE_ROOT:
			// cannot remove the root
			break;
		}
		if (tree.getItemCount() != 0) {
			TreeItem[] newSelected;
			if (itemIndex != 1) {
				newSelected = new TreeItem[] { (TreeItem) treeItems.elementAt(itemIndex - 1) };
			} else {
				newSelected = new TreeItem[] { (TreeItem) treeItems.elementAt(1) };
			}
			tree.setSelection(newSelected);
			tree.showSelection();
		}
	}

	/**
	 * Adds a root, a folder or a file relative to the single selected item, after checking that
	 * the kinds allow it and asking for a name. A file takes no children, and a root cannot be
	 * added while a folder is selected. An empty tree accepts only a root. A null from the prompt
	 * adds nothing.
	 */
	private void addItem(int op) {
		if (tree == null) {
			return;
		}
		TreeItem[] selectedItem = tree.getSelection();
		if (selectedItem.length == 0 && tree.getItemCount() != 0) {
			showMessage(ResourceStrings.lookup("TreeShowCase.25")); //$NON-NLS-1$
			return;
		}
		// get indices where to add
		int itemIndex = 0;
		int insertionIndex = 1; // 1= after the selected item
		TreeItem parent = null;
		int parentKind = -1;
		String text;
		// check item is allowed add
		if (tree.getItemCount() != 0) {
			itemIndex = treeItems.indexOf(selectedItem[0]);
			parentKind = ((Integer) kinds.elementAt(itemIndex)).intValue();
			if (parentKind == FILE && op == FILE || parentKind == FILE && op == FOLDER
					|| parentKind == FOLDER && op == ROOT) {
				showMessage(ResourceStrings.lookup("TreeShowCase.26")); //$NON-NLS-1$
				return;
			}
		} else {
			if (op != ROOT) { // tree is empty
				showMessage(ResourceStrings.lookup("TreeShowCase.27")); //$NON-NLS-1$
				return;
			}
		}
		TreeItem result = null;
		switch (op) {
		case ROOT:
			text = promptForText(labels[ROOT]);
			if (text != null) {
				int rootIndex = 0;
				insertionIndex = 1;
				if (tree.getItemCount() == 0) { // empty tree
					result = new TreeItem(tree, SWT.BORDER);
				} else {
					// get the first root index (skip over selected item)
					rootIndex = countRootsUpTo(itemIndex);
					// With root 6 of the sample tree selected, countRootsUpTo gives 2 (roots 1 and
					// 6), so the new item becomes the third top-level item. findSubtreeEnd gives
					// 9, so its entry goes just after root 6's subtree.
					insertionIndex = findSubtreeEnd(itemIndex);
					result = new TreeItem(tree, SWT.BORDER, rootIndex);
				}
				result.setImage(rootImage);
				result.setText(text);
				treeItems.insertElementAt(result, insertionIndex);
				kinds.insertElementAt(new Integer(ROOT), insertionIndex);
			}
			break;
		case FOLDER:
			parent = (TreeItem) treeItems.elementAt(itemIndex);
			text = promptForText(labels[FOLDER]);
			if (text != null) {
				// The new child becomes the parent's first child, so in preorder it belongs
				// directly after the parent, at itemIndex + 1.
				result = new TreeItem(parent, SWT.BORDER, 0);
				result.setImage(folderImage);
				result.setText(text);
				treeItems.insertElementAt(result, itemIndex + 1);
				kinds.insertElementAt(new Integer(FOLDER), itemIndex + 1);
			}
			break;
		case FILE:
			parent = (TreeItem) treeItems.elementAt(itemIndex);
			text = promptForText(labels[FILE]);
			if (text != null) {
				result = new TreeItem(parent, SWT.BORDER, 0);
				result.setImage(fileImage);
				result.setText(text);
				treeItems.insertElementAt(result, itemIndex + 1);
				kinds.insertElementAt(new Integer(FILE), itemIndex + 1);
			}
			break;
		}
		// Select the newly added item; a cancelled prompt added none and leaves the selection.
		if (result != null) {
			tree.setSelection(new TreeItem[] { result });
			tree.showSelection();
		}
	}

	/**
	 * Returns the position of the first top-level item after i, or the vector size if none
	 * follows. That is one past the subtree of the root that contains i: folders and files after i
	 * are skipped until the next root.
	 */
	int findSubtreeEnd(int i) {
		int size = kinds.size();
		int position = i + 1;
		while (position < size) {
			TreeItem item = (TreeItem) treeItems.elementAt(position);
			if (item.getParentItem() == null) {
				return position;
			}
			position++;
		}
		return size;
	}

	private void renameSelectedItem() {
		TreeItem[] selectedItems = tree.getSelection();
		if (selectedItems.length == 0) {
			return; // could disable the Rename menu option
		}
		String newText = promptForText(selectedItems[0].getText());
		if (newText != null) {
			selectedItems[0].setText(newText);
		}
	}

	/**
	 * Limits the entry to 15 characters and shows defaultText as the starting value; callers skip
	 * the change when open returns null.
	 */
	private String promptForText(String defaultText) {
		QueryDialog dialog = new QueryDialog(shell, SWT.APPLICATION_MODAL);
		dialog.setMaximum(15);
		dialog.setPromptText(ResourceStrings.lookup("TreeShowCase.28"), defaultText); //$NON-NLS-1$

		return dialog.open();
	}

	/**
	 * Counts top-level items in positions 1 to selectedItemIndex inclusive, never checking
	 * position 0, the Tree. The result is the tree index just after the root that holds the
	 * selection.
	 */
	private int countRootsUpTo(int selectedItemIndex) {
		int rootIndex = 0;
		for (int i = selectedItemIndex; i > 0; i--) {
			TreeItem ti = (TreeItem) treeItems.elementAt(i);
			if (ti.getParentItem() == null) {
				rootIndex++;
			}
		}
		return rootIndex;
	}

	/**
	 * Creates an item under the Tree or under a TreeItem, gives it the label and icon of its kind,
	 * and inserts it and its kind at vector position id. An unknown kind is stored as FILE.
	 */
	private Object createItem(Object parentObject, int kind, int id) {
		TreeItem child = null;
		if (parentObject.equals(tree)) // root item
		{
			child = new TreeItem((Tree) parentObject, SWT.BORDER); // new TreeItem(Tree)
		} else // folder
		{
			child = new TreeItem((TreeItem) parentObject, SWT.BORDER); // new TreeItem(TreeItem)
		}
		switch (kind) {
		case ROOT:
			child.setImage(rootImage);
			child.setText(labels[0]);
			break;
		case FOLDER:
			child.setImage(folderImage);
			child.setText(labels[1]);
			break;
		case FILE:
			child.setImage(fileImage);
			child.setText(labels[2]);
			break;
		default:
			child.setImage(fileImage);
			child.setText(labels[2]);
			kind = FILE;
			break;
		}

		treeItems.insertElementAt(child, id);
		kinds.insertElementAt(new Integer(kind), id);

		return child;
	}

	private void exitEditMode() {
		editMode = false;
		updateCommandLabels();
	}

	/**
	 * Any exception thrown while handling a command, such as the one from removeSubtree's
	 * unknown-kind check, is caught and ignored, and the show case keeps running.
	 */
	public void widgetSelected(SelectionEvent event) {
		try {
			if (event.widget == tree) {
				// selection changes in the tree need no handling
			} else if (event.widget == renameCommand) {
				if (editMode) {
					addItem(ROOT);
				} else {
					renameSelectedItem();
				}
			} else if (event.widget == editCommand) {
				if (editMode) {
					addItem(FOLDER);
				} else {
					editMode = true;
					updateCommandLabels();
				}
			} else if (event.widget == deleteCommand) {
				if (editMode) {
					addItem(FILE);
				} else {
					deleteSelectedItem();
				}
			} else if (event.widget == closeCommand) {
				if (editMode) {
					exitEditMode();
				} else {
					disposeShell();
				}
			}
		} catch (Exception e) {
		}
	}

	public void keyPressed(KeyEvent event) {
	}

	public void keyReleased(KeyEvent event) {
	}

	public void widgetDefaultSelected(SelectionEvent event) {
	}
}
