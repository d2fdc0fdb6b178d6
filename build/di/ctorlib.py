_ctor_cache={}
def ctor_params(t):
  if t in _ctor_cache: return _ctor_cache[t]
  r=None; p=files.get(t)
  if p:
    s=open(p).read(); pkg,imp,wild=imports(s); n=t.split('.')[-1]
    if p.endswith('.kt'):
      m=re.search(r'class\s+%s\s*(?:<[^>]*>)?\s*(?:(?:@Inject\s+)?(?:public\s+)?constructor\s*)?\(([^)]*(?:\([^)]*\)[^)]*)*)\)'%n,s,re.S)
      if m:
        r=[]
        for x in re.split(r',(?![^<]*>)',m.group(1)):
          x=re.sub(r'@\w+(\([^)]*\))?\s*','',x).strip()
          if not x: continue
          if ':' not in x: r=None; break
          if '=' in x: continue
          tt=x.split(':',1)[1].strip().rstrip('?')
          tt=tt.replace('Context','android.content.Context') if tt=='Context' and 'Context' not in imp else tt
          rt_=restype(tt,pkg,imp,wild); r.append(pkg+'.'+rt_[1:] if rt_.startswith('?') else rt_)
      elif re.search(r'class\s+%s\s*(:|\{|$)'%n,s,re.M): r=[]
    else:
      ms=re.findall(r'public\s+%s\s*\(([^)]*)\)'%n,s,re.S)
      if not ms and re.search(r'public\s+(final\s+)?class\s+%s\b'%n,s) and not re.search(r'(private|protected)\s+%s\s*\('%n,s): ms=['']
      if len(ms)==1:
        r=[]
        for x in ms[0].split(','):
          x=re.sub(r'@\w+\s*','',x).strip()
          if not x: continue
          r.append(restype(re.sub(r'^final\s+','',x).rsplit(' ',1)[0].strip(),pkg,imp,wild))
  if r: r=[(t.rsplit('.',1)[0]+'.'+x[1:]) if x.startswith('?') else x for x in r]
  _ctor_cache[t]=r; return r
