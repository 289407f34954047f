package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import ralrelia.ResourceStrings;

/**
 * The shared store of the Command showcase. Each entry is kept under a key, its title when the
 * store was last saved. The first entries are read from /res/commands.txt, one entry a line with
 * the fields last name, first name, position, experience and text separated by ';'.
 */
public class CommandStore {

	private static CommandStore instance;

	/* The keys, in list order, parallel to entries. */
	private final Vector keys = new Vector();

	private final Vector entries = new Vector();

	/**
	 * @return the one store, read from the data file on first use
	 */
	public static CommandStore getInstance() {
		if (instance == null) {
			instance = new CommandStore();
			instance.load("/res/commands.txt");
		}
		return instance;
	}

	private void load(String resource) {
		String[] lines = ResourceStrings.split(read(resource), '\n');
		for (int i = 0; i < lines.length; i++) {
			String[] fields = ResourceStrings.split(lines[i], ';');
			if (fields.length == 5) {
				CommandEntry entry = new CommandEntry(fields[0], fields[1], fields[2], fields[3], fields[4]);
				entries.addElement(entry);
				keys.addElement(entry.getTitle());
			}
		}
	}

	private String read(String resource) {
		InputStream in = getClass().getResourceAsStream(resource);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			try {
				byte[] buffer = new byte[1024];
				for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
					bytes.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			return bytes.toString("UTF-8");
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
	}

	/**
	 * @return the keys in list order
	 */
	public Vector getKeys() {
		return (Vector) keys.clone();
	}

	/**
	 * @return the entry under the key, or null
	 */
	public CommandEntry find(String key) {
		int i = keys.indexOf(key);
		return i == -1 ? null : (CommandEntry) entries.elementAt(i);
	}

	public void remove(CommandEntry entry) {
		int i = entries.indexOf(entry);
		if (i != -1) {
			entries.removeElementAt(i);
			keys.removeElementAt(i);
		}
	}

	/**
	 * Makes each key follow its entry's current title.
	 */
	public void save() {
		for (int i = 0; i < entries.size(); i++) {
			keys.setElementAt(((CommandEntry) entries.elementAt(i)).getTitle(), i);
		}
	}
}
