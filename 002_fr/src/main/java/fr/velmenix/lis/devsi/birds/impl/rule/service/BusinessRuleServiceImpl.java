/*
 * Runs Drools rules and rule flows against a KnowledgeBase given at construction or through the
 * setter. callRules opens a new stateful session, inserts the caller's facts, fires only the
 * activations that BirdsAgendaFilter accepts, copies every object left in working memory and
 * disposes the session. startRuleFlow opens a session kept in a field, starts a process and fires
 * rules through BirdsAgendaGroupFilter; startRuleFlowAndDispose then closes that session. The
 * session methods are synchronized, so no two of them replace the shared session fields at the
 * same time.
 */
package fr.velmenix.lis.devsi.birds.impl.rule.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.BusinessRuleServiceException;
import fr.velmenix.lis.devsi.birds.api.rule.BirdsAgendaFilter;
import fr.velmenix.lis.devsi.birds.api.rule.BirdsAgendaGroupFilter;
import fr.velmenix.lis.devsi.birds.api.rule.BirdsProcessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.drools.KnowledgeBase;
import org.drools.runtime.StatefulKnowledgeSession;
import org.drools.runtime.process.ProcessInstance;
import org.drools.runtime.process.WorkflowProcessInstance;
import org.drools.spi.ProcessContext;

public class BusinessRuleServiceImpl implements ICoreBusinessRuleService {
  /**
   * Logger.
   */
  private static Logger log = Logger.getLogger(BusinessRuleServiceImpl.class);

  /**
   * Holds only the session of the callRules call in progress; each call replaces it and disposes
   * it.
   */
  private StatefulKnowledgeSession ksessionRules;
  /**
   * Set by each startRuleFlow call and left open unless startRuleFlowAndDispose disposes it.
   */
  private StatefulKnowledgeSession ksessionRuleFlow;

  private KnowledgeBase knowledgeBase;

  public BusinessRuleServiceImpl(KnowledgeBase knowledgeBase) throws BusinessRuleServiceException
  {
    this.knowledgeBase = knowledgeBase;
  }

  /**
   * Stores "fatal" or "non-fatal" according to isFatal.
   */
  public synchronized void updateProcessContextError(ProcessContext drl, boolean isFatal, String eventErrorName, String messageError) {
    if (isFatal)
      drl.setVariable("error", "fatal");
    else
      drl.setVariable("error", "non-fatal");

    // Both variables are set before the signal, so anything the signal triggers reads the new
    // error state.
    drl.setVariable("errorMessage", messageError);
    drl.getProcessInstance().signalEvent(eventErrorName, messageError);
  }

  public synchronized void startRuleFlowAndDispose(String processId, Map<String, Object> vars) throws BirdsException {
    startRuleFlow(processId, vars);
    // Disposes the session that startRuleFlow has just stored, inside the same synchronized call.
    ksessionRuleFlow.dispose();
  }

  public synchronized void startRuleFlow(String processId, Map<String, Object> vars) throws BirdsException {
    ksessionRuleFlow = knowledgeBase.newStatefulKnowledgeSession();
    ksessionRuleFlow.addEventListener(new BirdsProcessListener());
    ProcessInstance p = null;
    // With null vars the process starts with no parameters.
    if (vars != null)
    {
      p = ksessionRuleFlow.startProcess(processId, vars);
    }
    else
    {
      p = ksessionRuleFlow.startProcess(processId);
    }
    // The cast expects a workflow process instance; any other type throws ClassCastException.
    WorkflowProcessInstance wfi = (WorkflowProcessInstance) p;
    // The process instance is inserted as a fact so that rules can match on it.
    ksessionRuleFlow.insert(wfi);
    ksessionRuleFlow.fireAllRules(new BirdsAgendaGroupFilter());
  }

  public void setKnowledgeBase(KnowledgeBase knowledgeBase) {
    this.knowledgeBase = knowledgeBase;
  }

  public KnowledgeBase getKnowledgeBase() {
    return knowledgeBase;
  }

  public synchronized List<Object> callRules(String birdsRuleAnnotationName, List<Object> factsToInsert) throws BirdsException {
    List<Object> objects = new ArrayList<Object>();
    // very important to create session just before fireAllRules call
    // and dispose it just after
    ksessionRules = knowledgeBase.newStatefulKnowledgeSession();
    try {
      log.debug("call rules : " + birdsRuleAnnotationName);
      log.debug("working memory before insert fact " + ksessionRules.getFactHandles().size());
      for (Object fact : factsToInsert) {
        ksessionRules.insert(fact);
      }
      log.debug("working memory after insert fact " + ksessionRules.getFactHandles().size());
      log.debug("executing annotated birds rules with annotation : " + birdsRuleAnnotationName);
      log.debug("With session " + ksessionRules);
      // Only activations that pass this filter, built from "BirdsRule" and the annotation name,
      // are fired.
      ksessionRules.fireAllRules(BirdsAgendaFilter.getInstance("BirdsRule", birdsRuleAnnotationName));
      // Read before dispose, so the result holds the inserted facts plus any facts that rules
      // inserted, minus any they retracted.
      objects.addAll(ksessionRules.getObjects());
    } catch (Exception e)
    {
      // Any failure, including a null factsToInsert, is printed and thrown on to the caller, such
      // as a ConsequenceException from a rule.
      e.printStackTrace();
      throw e;
    } finally
    {
      log.debug("dispose session");
      // Runs on success and on failure, so no session outlives the call.
      ksessionRules.dispose();
    }
    return objects;
  }

}
