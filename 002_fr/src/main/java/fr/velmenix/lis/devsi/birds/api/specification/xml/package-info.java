/**
 * Puts every bean element in this package into one qualified namespace, which documents must use
 * to bind.
 */
@XmlSchema(namespace = "http://www.velmenix.cns.fr/specification", elementFormDefault = XmlNsForm.QUALIFIED)
package fr.velmenix.lis.devsi.birds.api.specification.xml;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
