/*
 * One reporter request. execute blocks and may throw, among others, SendFailedException or
 * BadResponseException.
 */
package im.fir.sdk;

/**
 * A request to the reporter's server; gives the data of its reply.
 */
interface HttpRequestTask {
    String execute() throws Exception;
}
