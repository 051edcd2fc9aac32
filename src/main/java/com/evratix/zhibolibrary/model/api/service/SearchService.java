package com.evratix.zhibolibrary.model.api.service;

/**
 * Search on the live server.
 */
public interface SearchService {
}
