create table BC_Config (
	configId LONG not null primary key,
	cacheHeuristicEnabled BOOLEAN,
	cacheMaxEntries INTEGER,
	cacheMaxObjectSize LONG,
	hcConnectionTimeout INTEGER,
	hcSocketTimeout INTEGER
);
