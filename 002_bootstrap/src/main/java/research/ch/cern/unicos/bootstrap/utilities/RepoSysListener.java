/*
 * Fans out every Aether repository event to a list of registered listeners, in the order they were
 * added. It also advances the wizard's progress each time a jar artifact is resolved. Callers
 * register listeners with add and remove them all with clear, while the controller given at
 * construction stays attached for the object's lifetime. Each event method forwards the same event
 * object unchanged, so every registered listener sees identical data.
 */
package research.ch.cern.unicos.bootstrap.utilities;

import java.util.ArrayList;
import java.util.List;

import org.sonatype.aether.RepositoryEvent;
import org.sonatype.aether.RepositoryListener;

import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardController;

public class RepoSysListener implements RepositoryListener {
	
	/**
	 * Keeps registration order, and add keeps out duplicates, so each listener receives each event
	 * exactly once.
	 */
	private List<RepositoryListener> listeners = new ArrayList<RepositoryListener>();
	private BootstrapWizardController controller;
	
	public RepoSysListener(BootstrapWizardController controller) {
		this.controller = controller;
	}
	
	/**
	 * Compares with equals rather than identity, so a listener equal to one already in the list is
	 * ignored and adding the same listener twice has no effect.
	 */
	public void add(RepositoryListener l) {
		for(RepositoryListener listener : listeners) {
			if(listener.equals(l)) return;
		}
		listeners.add(l);
	}
	
	/**
	 * Removes only the forwarded listeners; the progress update in artifactResolved keeps working
	 * afterwards.
	 */
	public void clear() {
		listeners.clear();
	}
	
	@Override
	public void artifactDeployed(RepositoryEvent event) {
		// If a forwarded listener throws, the listeners after it in the list are not called for
		// that event.
		for(RepositoryListener l : listeners) {
			l.artifactDeployed(event);
		}
	}
	@Override
	public void artifactDeploying(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.artifactDeploying(event);
		}
	}
	@Override
	public void artifactDescriptorInvalid(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.artifactDescriptorInvalid(event);
		}
	}
	@Override
	public void artifactDescriptorMissing(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.artifactDescriptorMissing(event);
		}
	}
	@Override
	public void artifactDownloaded(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.artifactDownloaded(event);
		}
	}
	@Override
	public void artifactDownloading(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.artifactDownloading(event);
		}
	}
	@Override
	public void artifactInstalled(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.artifactInstalled(event);
		}
	}
	@Override
	public void artifactInstalling(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.artifactInstalling(event);
		}
	}
	@Override
	public void artifactResolved(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.artifactResolved(event);
		}
		
		// Runs after all listeners have been notified. Only artifacts with extension jar count, so
		// resolving a pom or any other file type leaves the percentage unchanged. The comparison
		// is case-sensitive, so JAR would not count.
		if(event.getArtifact().getExtension().equals("jar")) 
			controller.incrementPercentage();
		
	}
	@Override
	public void artifactResolving(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.artifactResolving(event);
		}
	}
	@Override
	public void metadataDeployed(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.metadataDeployed(event);
		}
	}
	@Override
	public void metadataDeploying(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.metadataDeploying(event);
		}
	}
	@Override
	public void metadataDownloaded(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.metadataDownloaded(event);
		}
	}
	@Override
	public void metadataDownloading(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.metadataDownloading(event);
		}
	}
	@Override
	public void metadataInstalled(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.metadataInstalled(event);
		}
	}
	@Override
	public void metadataInstalling(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.metadataInstalling(event);
		}
	}
	@Override
	public void metadataInvalid(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.metadataInvalid(event);
		}
	}
	@Override
	public void metadataResolved(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.metadataResolved(event);
		}
	}
	@Override
	public void metadataResolving(RepositoryEvent event) {
		for(RepositoryListener l : listeners) {
			l.metadataResolving(event);
		}
	}
}
