/*
 * Holds the loader's mappers, decoders, keyers, fetchers and interceptors as lists taken from a
 * builder. Fetchers and decoders can be added afterwards as factory-and-type pairs.
 */
package app.imageload;

import java.util.ArrayList;

import kotlin.collections.p_2;

import core.Pair;

import app.image.Mapper;

import fetch.ContentFetcher.FetcherFactory;

public final class ComponentRegistry {
	public final ArrayList mappers;
	public final ArrayList decoders;
	public final ArrayList keyers;
	public final ArrayList fetchers;
	public final ArrayList interceptors;
	public ComponentRegistry(ComponentRegistryBuilder b) {
		this.mappers = p_2.R0(b.mappers);
		this.decoders = p_2.R0(b.decoders);
		this.keyers = p_2.R0(b.keyers);
		this.fetchers = p_2.R0(b.fetchers);
		this.interceptors = p_2.R0(b.interceptors);
	}

	public final void addFetcher(FetcherFactory factory, Class type) {
		// Each entry pairs a factory with the class it handles. New entries go at the end, so
		// earlier ones keep their position.
		Pair pair = new Pair(factory, type);
		fetchers.add(pair);
	}

	public final void addDecoder(Mapper factory, Class type) {
		Pair pair = new Pair(factory, type);
		decoders.add(pair);
	}
}
