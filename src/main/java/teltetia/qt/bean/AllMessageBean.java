package teltetia.qt.bean;

/**
 * One row of the message centre (allmessage table): the same fields as a home-list row.
 */
public class AllMessageBean extends QunAllMessageBean {
}
