package research.ch.cern.unicos.parametershandling;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PathParameter element of a ParameterList: a named value with its description.
 */
@XmlType(name = "")
@XmlRootElement(name = "PathParameter")
public class PathParameter extends AParameter {
}
