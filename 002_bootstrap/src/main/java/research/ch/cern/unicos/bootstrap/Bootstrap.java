/*
 * Starts the bootstrap wizard from a home directory given on the command line. main reads the
 * arguments, and the constructor turns the home into static path fields, a system property, the
 * look and feel and a splash screen before building the wizard. initializeWizard creates the
 * model, controller and GUI and registers five panels. It then picks the start mode and first
 * panel from pending bootstrap updates and installed components. Other classes reach the shared
 * state through the static fields and getWizardGUI, which stay empty or null until a Bootstrap has
 * been constructed.
 */
package research.ch.cern.unicos.bootstrap;

import java.io.File;
import java.util.List;

import javax.swing.UIManager;

import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardController;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardGUI;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardModel;
import research.ch.cern.unicos.bootstrap.wizard.descriptors.ConnectionErrorPanelDescriptor;
import research.ch.cern.unicos.bootstrap.wizard.descriptors.InstallationPanelDescriptor;
import research.ch.cern.unicos.bootstrap.wizard.descriptors.IntroductionPanelDescriptor;
import research.ch.cern.unicos.bootstrap.wizard.descriptors.LauncherPanelDescriptor;
import research.ch.cern.unicos.bootstrap.wizard.descriptors.ProgressPanelDescriptor;
import research.ch.cern.unicos.bootstrap.wizard.panels.ConnectionErrorPanel;
import research.ch.cern.unicos.bootstrap.wizard.panels.InstallationPanel;
import research.ch.cern.unicos.bootstrap.wizard.panels.IntroductionPanel;
import research.ch.cern.unicos.bootstrap.wizard.panels.LauncherPanel;
import research.ch.cern.unicos.bootstrap.wizard.panels.ProgressPanel;
import research.ch.cern.unicos.gui.SplashScreen;
import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.utilities.IRegistryManager;
import research.ch.cern.unicos.utilities.UabRegistryManager;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.WizardPanelDescriptor;

public class Bootstrap {
	
	/**
	 * Set only by initializeWizard and returned by getWizardGUI, so it is null until the
	 * constructor has got that far.
	 */
	private static BootstrapWizardGUI wizardGui = null;
	
	/**
	 * These three paths start empty and are filled by the constructor from the home argument, so
	 * reading them before construction yields "".
	 */
	public static String uabHome = "";
	public static String localRepository = "";
	public static String registryFileLocation = "";
	public static final String version = "1.2.1";
	/**
	 * Turned on by main when "-snapshot" (any case) or exactly "-s" is among the arguments.
	 */
	public static boolean snapshots = false;
	
	/**
	 * Directories "panels" and "icons" directly under the home, assigned by the constructor.
	 */
	public static String componentPanelsLocation;
	public static String componentImageLocation;

	/**
	 * Package-name strings; the repositories one is the package of the ObjectFactory that maps
	 * repository elements.
	 */
	public static final String registryContextPath = "research.ch.cern.unicos.bootstrap.registry";
	public static final String repositoriesContextPath = "research.ch.cern.unicos.bootstrap.repositories";
	public static final String searchResultsContextPath = "research.ch.cern.unicos.bootstrap.nexussearchresults";
	public static final String resourcesContextPath = "research.ch.cern.unicos.bootstrap.resources";
	
	public static final String searchResultsNamespaceURI = "http://www.nexussearchresults.bootstrap.unicos.cern.ch.research";
	public static final String registryNamespaceURI = "http://www.registry.bootstrap.unicos.cern.ch.research";
	public static final String resourcesNamespaceURI = "http://www.resources.bootstrap.unicos.cern.ch.research";
	
	/**
	 * Obtained in the constructor before initializeWizard runs, because areComponentsInstalled
	 * reads it while the start mode is chosen.
	 */
	private IRegistryManager _registryManager;
	
	public static void main(String[] args) {
		
		try{
			String uabHome = "";
			
			for(String arg : args){
				if(arg.startsWith("-")){
					if(arg.contains("=")){
						String key = arg.substring(1, arg.indexOf("="));
						String value = arg.substring(arg.indexOf("=") + 1);
						
						if(key.equalsIgnoreCase("UABHome")){
							uabHome = value;
						}
					}
					else if(arg.equalsIgnoreCase("-snapshot")
							||
							arg.equals("-s")){
						snapshots = true;
					}
				}
			}

			// Without a non-empty home nothing is built: usage is printed and the JVM exits with
			// status -1.
			if(uabHome.equals("")){
				System.out.println("Usage: ");
				System.out.println("\t " + Bootstrap.class.getName() + " -UABHome=\"<UABHome>\"");
				System.exit(-1);
			}
			
			//Instantiate a Bootstrap object.
			new Bootstrap(uabHome);
			
		} catch (Exception e) {
			// Only the exception message is printed, and main returns normally.
			System.out.println("Exception: " + e.getMessage());
		}
		
		
	}

	/**
	 * All the work happens here, including showing the dialog, so constructing a Bootstrap is what
	 * runs the application.
	 */
	public Bootstrap(String home){
		
		try {
			
			// Static fields are overwritten, so every instance shares the paths of the last home
			// given.
			uabHome = home;
			localRepository = home + File.separator + "repository";
			registryFileLocation = home + File.separator + "UABRegistry.xml";
			
			componentPanelsLocation = home + File.separator + "panels";
			componentImageLocation = home + File.separator + "icons";
			
			//Define registryLocation property in case it's needed by other components.
			System.setProperty("registryLocation", registryFileLocation);
			
			//The bootstrap uses the system's look and feel.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			SplashScreen.getSplashScreen().setText("CERN @ UNICOS Application Builder: Bootstrap v. " + version);
			SplashScreen.getSplashScreen().run();
			SplashScreen.setProgress(0);

			// Must come before initializeWizard, whose mode choice calls areComponentsInstalled.
			_registryManager = UabRegistryManager.getInstance();

			// Initialize the Wizard. 
			initializeWizard();
			// Called only after initializeWizard has registered the panels and chosen the current
			// one.
			wizardGui.showDialog ();

		} catch (Exception e) {
			// Any failure during setup is printed and swallowed, so the constructor still returns
			// and no dialog appears.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Initialize the Wizard and the MVC pattern components that it utilizes.
	 * @throws Exception 
	 */
	private void initializeWizard() throws Exception {

		//Create the Wizard model, view and controller.
		BootstrapWizardModel model = new BootstrapWizardModel();
		BootstrapWizardController controller = new BootstrapWizardController(model);
		// The GUI holds the same model and controller, and setBootstrapMode below reaches the
		// model through it.
		wizardGui = new BootstrapWizardGUI(model, controller);
		wizardGui.setTitle("UAB Bootstrap v" + version);

		//Make sure all panel descriptors reference the Wizard GUI.
		WizardPanelDescriptor.setWizard(wizardGui);

		//The list of launchers must be read before initializing the wizard. 
		controller.createLauncherPanels();
		// The splash progress climbs 0, 40, 50, 60, 70, 80, 90 and 100 as each setup step
		// finishes.
		SplashScreen.setProgress(40);

		//Define introduction panel
		WizardPanel panel = new IntroductionPanel();
		WizardPanelDescriptor descriptor = new IntroductionPanelDescriptor(panel);
		// Panels are registered under their descriptors' identifiers, which setCurrentPanel below uses.
		wizardGui.registerWizardPanel(IntroductionPanelDescriptor.IDENTIFIER, descriptor);
		SplashScreen.setProgress(50);

		//Define installation panel
		panel = new InstallationPanel();
		descriptor = new InstallationPanelDescriptor(panel);
		wizardGui.registerWizardPanel(InstallationPanelDescriptor.IDENTIFIER, descriptor);
		SplashScreen.setProgress(60);
		
		//Define Components Launcher panel
		panel = new LauncherPanel();
		descriptor = new LauncherPanelDescriptor(panel);
		wizardGui.registerWizardPanel(LauncherPanelDescriptor.IDENTIFIER, descriptor);
		SplashScreen.setProgress(70);

		//Define Connection error panel
		panel = new ConnectionErrorPanel();
		descriptor = new ConnectionErrorPanelDescriptor(panel);
		wizardGui.registerWizardPanel(ConnectionErrorPanelDescriptor.IDENTIFIER, descriptor);
		SplashScreen.setProgress(80);

		//Define components download/install progress panel
		panel = new ProgressPanel();
		descriptor = new ProgressPanelDescriptor(panel);
		wizardGui.registerWizardPanel(ProgressPanelDescriptor.IDENTIFIER, descriptor);
		SplashScreen.setProgress(90);

		// Pending bootstrap updates take precedence and open the launcher panel in updater mode.
		// Installed components come next and also open the launcher. Only when neither holds does
		// the installer start at the introduction panel.
		if(model.areBootstrapUpdatesAvailable() == true){
			wizardGui.getModel().setBootstrapMode(BootstrapWizardModel.BootstrapWizardMode.BootstrapUpdater);
			wizardGui.setCurrentPanel(LauncherPanelDescriptor.IDENTIFIER);
		}
		else if(areComponentsInstalled() == true){
			wizardGui.getModel().setBootstrapMode(BootstrapWizardModel.BootstrapWizardMode.Launcher);
			wizardGui.setCurrentPanel(LauncherPanelDescriptor.IDENTIFIER);
		}
		else{
			wizardGui.getModel().setBootstrapMode(BootstrapWizardModel.BootstrapWizardMode.Installer);
			wizardGui.setCurrentPanel(IntroductionPanelDescriptor.IDENTIFIER);
		}
		
		SplashScreen.setProgress(100);

	}

	public static BootstrapWizardGUI getWizardGUI(){
		return wizardGui;
	}
	
	//TODO: check if this is needed or the registry should be used instead.
	private boolean areComponentsInstalled(){
		
		// Returns true only for a non-null, non-empty list; null and empty both mean nothing is
		// installed.
		List<UabComponent> installedComponents = _registryManager.getUabComponents();
		
		if(installedComponents != null &&
				installedComponents.size() > 0){
			return true;
		}
		
		return false;
	}
}
