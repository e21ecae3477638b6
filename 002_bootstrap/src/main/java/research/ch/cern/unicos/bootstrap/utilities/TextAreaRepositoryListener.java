/*
 * Writes a human-readable line for each Aether repository event into a Swing text pane, shared as
 * one log through getInstance. setTextPane must be called before anything appears: it stores the
 * pane, takes its styled document and registers a normal style and a red error style. Every event
 * handler builds a message and passes it to insertString, which appends it at the end of the
 * document and scrolls down to it. Until a pane is set, insertString and clean return without
 * doing anything.
 */
package research.ch.cern.unicos.bootstrap.utilities;

import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.sonatype.aether.AbstractRepositoryListener;
import org.sonatype.aether.RepositoryEvent;

public class TextAreaRepositoryListener extends AbstractRepositoryListener {

	private JTextPane textPane;
	/**
	 * Taken from textPane in setTextPane and kept in step with it; every insertion and removal
	 * goes through this document.
	 */
	private StyledDocument doc;
	
	private final String NORMAL_STYLE="NormalStyle";
	private final String ERROR_STYLE="ErrorStyle";

	private static TextAreaRepositoryListener myself = null;

	private TextAreaRepositoryListener() {
		super();
	}

	public void setTextPane(JTextPane textPane) {		
		this.textPane = textPane;
		
		doc = textPane.getStyledDocument();
		
		// The document's own default style is changed to size 10, and NormalStyle is added as a
		// child of it, so plain log text inherits that size.
		Style normalStyle = doc.getStyle("default");
		StyleConstants.setFontSize(normalStyle,10);
		doc.addStyle(NORMAL_STYLE, normalStyle);
		
		// The red foreground goes on a style of this document's own, so no shared style turns red.
		Style errorStyle = doc.addStyle(null, null);
        StyleConstants.setForeground(errorStyle, Color.red);
        // ERROR_STYLE is created with errorStyle as its parent, so it inherits the red foreground.
        doc.addStyle(ERROR_STYLE, errorStyle);
	}

	/**
	 * The first call creates the instance and later calls return that same object, so every caller
	 * writes to the same pane once setTextPane has been called.
	 */
	public static TextAreaRepositoryListener getInstance(){
		if(myself==null)
			myself = new TextAreaRepositoryListener();
		return myself;
	}

	public void clean(){

		if(textPane==null)
			return;
		
		try {		  
			// Removes all text from position 0 to the current length; the registered styles
			// remain, so logging can continue straight away.
			doc.remove(0, doc.getLength());
		} catch (BadLocationException e) {

			e.printStackTrace();
		}
	}
	
	/*
	 * Keep the scroll bar to the down of the window log
	 */
	private void updateScroll(){
		// Moving the caret to the end makes the pane scroll so the newest line is visible.
		textPane.setCaretPosition(textPane.getDocument().getLength());
	}

	/*
	 * Appending an string with a specific style into the log window
	 */
	private void insertString(String style, String str) {
		try {
			
			if(textPane==null)
				return;
			
			// The style is looked up by name in the document, so it carries its attributes only
			// after setTextPane has registered it.
			Style docStyle = doc.getStyle(style);
			doc.insertString(doc.getLength(), str, docStyle);
			updateScroll();
		} catch (BadLocationException e) {

			e.printStackTrace();
		}
	}
	
	private void insertString(String str) {
		insertString(NORMAL_STYLE, str);
	}

	@Override
	public void artifactDeployed(RepositoryEvent event) {

		insertString("Deployed "+ event.getArtifact() + " to " + event.getRepository()+"\n");		
	}

	@Override
	public void artifactDeploying(RepositoryEvent event) {

		insertString("Deploying "+ event.getArtifact() + " to " + event.getRepository()+"\n");		
	}

	@Override
	public void artifactDescriptorInvalid(RepositoryEvent event) {

		insertString("Invalid artifact descriptor for " + event.getArtifact() + ": "+ event.getException().getMessage()+"\n");		
	}

	@Override
	public void artifactDescriptorMissing(RepositoryEvent event) {

		insertString("Missing artifact descriptor for " + event.getArtifact()+"\n");		
	}

	@Override
	public void artifactInstalled(RepositoryEvent event) {

		insertString("Installed "+ event.getArtifact() + " to " + event.getFile()+"\n");		
	}

	@Override
	public void artifactInstalling(RepositoryEvent event) {

		insertString("Installing "+ event.getArtifact() + " to " + event.getFile()+"\n");		
	}

	@Override
	public void artifactResolved(RepositoryEvent event) {

		// A resolved event with no repository is reported as a failure to resolve and shown in
		// red; otherwise the message names the repository the artifact came from.
		if (event.getRepository() == null) {
			String text = "Unable to resolve artifact "+ event.getArtifact()+"\n";			
			insertString(ERROR_STYLE, text);
		} else {
			insertString("Resolved artifact "+ event.getArtifact() + " from " + event.getRepository()+"\n");					
		}
	}

	@Override
	public void artifactResolving(RepositoryEvent event) {

		insertString("Resolving artifact "+ event.getArtifact()+"\n");		
	}

	@Override
	public void metadataDeployed(RepositoryEvent event) {

		insertString("Deployed "+ event.getMetadata() + " to " + event.getRepository()+"\n");
	}

	@Override
	public void metadataDeploying(RepositoryEvent event) {

		insertString("Deploying "+ event.getMetadata() + " to " + event.getRepository()+"\n");
	}

	@Override
	public void metadataInstalled(RepositoryEvent event) {

		insertString("Installed "+ event.getMetadata() + " to " + event.getFile()+"\n");
	}

	@Override
	public void metadataInstalling(RepositoryEvent event) {

		insertString("Installing "+ event.getMetadata() + " to " + event.getFile()+"\n");
	}


	@Override
	public void metadataInvalid(RepositoryEvent event) {

		insertString("Invalid metadata "+ event.getMetadata()+"\n");
	}

	@Override
	public void metadataResolved(RepositoryEvent event) {

		insertString("Resolved metadata "+ event.getMetadata() + " from " + event.getRepository()+"\n");
	}

	@Override
	public void metadataResolving(RepositoryEvent event) {

		insertString("Resolving metadata "+ event.getMetadata() + " from " + event.getRepository()+"\n");
	}

	
	
	/**
	 * Lets other code write to the same log in red; no newline is added, so the caller supplies
	 * its own line ending.
	 */
	public void appendErrorText (String text) {
		insertString(ERROR_STYLE, text);
	}
	
}
