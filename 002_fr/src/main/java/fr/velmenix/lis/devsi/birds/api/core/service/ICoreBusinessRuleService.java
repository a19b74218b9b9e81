/*
 * Rule engine operations: starting ruleflows by process id with variables, holding the knowledge
 * base, calling rules on inserted facts and recording errors in a process context.
 */
package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.util.List;
import java.util.Map;

import org.drools.KnowledgeBase;
import org.drools.spi.ProcessContext;

/**
 * Core service implemented by BusinessRuleServiceImpl.
 */
public interface ICoreBusinessRuleService {

	void updateProcessContextError(ProcessContext drl, boolean isFatal, String eventErrorName, String messageError);

	void startRuleFlowAndDispose(String processId, Map<String, Object> vars) throws BirdsException;

	void startRuleFlow(String processId, Map<String, Object> vars) throws BirdsException;

	void setKnowledgeBase(KnowledgeBase knowledgeBase);

	KnowledgeBase getKnowledgeBase();

	/**
	 * Returns a list of objects for the facts it inserts.
	 */
	List<Object> callRules(String birdsRuleAnnotationName, List<Object> factsToInsert) throws BirdsException;
}
