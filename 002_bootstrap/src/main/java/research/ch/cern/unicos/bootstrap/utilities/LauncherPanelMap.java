/*
 * Builds, once at construction, a lookup from component key to launcher panel for the installed
 * components whose launcher panel file exists. Each such file is read as Spring bean definitions,
 * and its PanelDescriptor bean is rendered with the component's artifactId and version. The result
 * is wrapped in a ComponentLauncherPanelDescriptor. The key is ComponentActionMap.getKey over
 * group, artifact and version, the same key a LauncherPanel button gives, so a component that was
 * skipped or failed yields null from getLauncherPanelDescriptor.
 */
package research.ch.cern.unicos.bootstrap.utilities;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.FileSystemResource;

import research.ch.cern.unicos.bootstrap.wizard.descriptors.ComponentLauncherPanelDescriptor;
import research.ch.cern.unicos.wizard.components.PanelDescriptor;
import research.ch.cern.unicos.wizard.utilities.Renderer;

/**
 * The launcher panels of the installed components that brought one: each component's Launcher.xml
 * is a Spring beans file declaring a PanelDescriptor, which the wizard library renders.
 */
public class LauncherPanelMap {

    /**
     * Filled only by the constructor; nothing here adds or removes entries later.
     */
    private final Map<String, ComponentLauncherPanelDescriptor> descriptors =
        new HashMap<String, ComponentLauncherPanelDescriptor>();

    public LauncherPanelMap(final List<ArtifactExt> components) {
        for (ArtifactExt artifact : components) {
            // The null test must come before new File, which throws on a null path; a missing file
            // skips the component silently.
            if (artifact.isInstalled() && artifact.getLauncherPanel() != null
                && new File(artifact.getLauncherPanel()).exists()) {
                // A failure in one component's file is printed and skipped, so the other
                // components still get their panels.
                try {
                    final DefaultListableBeanFactory beans = new DefaultListableBeanFactory();
                    new XmlBeanDefinitionReader(beans).loadBeanDefinitions(new FileSystemResource(artifact.getLauncherPanel()));
                    // getBean by type fails unless the file defines exactly one PanelDescriptor,
                    // which lands in the catch below.
                    final ComponentLauncherPanelDescriptor descriptor = new ComponentLauncherPanelDescriptor(
                        new Renderer(artifact.getArtifactId(), artifact.getVersion()).render(beans.getBean(PanelDescriptor.class)));
                    descriptor.setGroupId(artifact.getGroupId());
                    descriptor.setArtifactId(artifact.getArtifactId());
                    // For artifactId foo and version 1.2 the header reads "Arguments of foo
                    // v1.2.".
                    descriptor.setHeaderDesc("Arguments of " + artifact.getArtifactId() + " v" + artifact.getVersion() + ".");
                    // Two components with the same group, artifact and version leave only the
                    // later one.
                    descriptors.put(ComponentActionMap.getKey(artifact.getGroupId(), artifact.getArtifactId(),
                                                              artifact.getVersion()), descriptor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The launcher panel of a component version, under the key its button gives.
     */
    public ComponentLauncherPanelDescriptor getLauncherPanelDescriptor(final String key) {
        return descriptors.get(key);
    }
}
