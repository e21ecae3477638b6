package research.ch.cern.unicos.parametershandling;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ApplicationNameParameter element of a ParameterList: a named value with its description.
 */
@XmlType(name = "")
@XmlRootElement(name = "ApplicationNameParameter")
public class ApplicationNameParameter extends AParameter {
}
