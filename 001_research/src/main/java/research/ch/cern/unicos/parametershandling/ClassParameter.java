package research.ch.cern.unicos.parametershandling;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ClassParameter element of a ParameterList: a named value with its description.
 */
@XmlType(name = "")
@XmlRootElement(name = "ClassParameter")
public class ClassParameter extends AParameter {
}
